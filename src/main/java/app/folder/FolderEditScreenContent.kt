/*
 * Composable that draws a themed navigation button, which calls the back callback when clicked.
 */
package app.folder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.NavigationButtons

class FolderEditScreenContent(private val onBack: () -> Unit) {

    @Composable
    operator fun invoke() {
        NavigationButtons.ThemedButton(
            modifier = Modifier,
            onClick = onBack
        )
    }
}
