/*
 * Shows the confirm dialog centered in a BoxWithConstraints. A null modifier falls back to a plain
 * Modifier. The dialog content is created with onDismiss as its confirm action and is drawn in the
 * box's scope.
 */
package app.ui.actions

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun showConfirmDialog(
    modifier: Modifier?,
    message: String?,
    onDismiss: () -> Unit,
    showCloseButton: Boolean
) {
    BoxWithConstraints(
        modifier = modifier ?: Modifier,
        contentAlignment = Alignment.Center
    ) {
        ConfirmDialogContent(
            message = message,
            showCloseButton = showCloseButton,
            onConfirm = onDismiss
        ).apply {
            Content()
        }
    }
}
