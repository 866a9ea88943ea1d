/*
 * Composable wrapper that shows a ThemedButton whose click runs section.
 */
package app.story.ui

import androidx.compose.runtime.Composable
import app.ui2.ThemedButton

class ContentInvoker(
    val section: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ThemedButton(
            onClick = section,
        )
    }
}
