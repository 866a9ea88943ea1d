/*
 * Passes a plain back callback to the back button as a suspend function.
 */
package app.folder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.NavigationButtons

private class FolderGoodsEditContent(
    private val onBack: () -> Unit
) {

    @Composable
    fun invoke() {
        // The wrapper is rebuilt only when onBack changes.
        val onBackAction = remember(onBack) {
            SuspendFunctionRef(onBack)
        }
        NavigationButtons.BackButton(
            onClick = onBackAction
        )
    }
}
