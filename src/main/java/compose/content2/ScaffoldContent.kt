/*
 * Top-bar action content: one themed button, called with no arguments.
 */
package compose.content2

import androidx.compose.runtime.Composable
import app.ui2.ThemedButton
@Composable
fun ScaffoldContent() {
    ThemedButton()
}
