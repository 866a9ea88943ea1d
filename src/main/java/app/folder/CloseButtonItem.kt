/*
 * Holds a click callback and, when Content is composed, draws the sign-up block at full width with
 * 16 dp padding, wiring that callback to its sign-up click.
 */
package app.folder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.folder.ui2.SignUpContent

class CloseButtonItem(
    private val onClick: () -> Unit,
) {
    @Composable
    fun Content() {
        SignUpContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClickSignUp = onClick
        )
    }
}
