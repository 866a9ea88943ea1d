/*
 * Wraps a click action as a grid item composable that draws cameraCell with that action.
 */
package app.camera.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

class ItemComposable(private val action: () -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        cameraCell(action)
    }
}
