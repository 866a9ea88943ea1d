/*
 * Composable content for one snackbar. It resolves the message and action text, then hands them to
 * SnackbarHelper.renderContent with a click callback that runs the action and then dismisses the
 * snackbar.
 */
package app.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.google.android.material.snackbar.Snackbar

internal class SnackbarContentLambda(
    private val owner: SnackbarHelper,
    private val messageResId: Int?,
    private val message: String?,
    private val actionResId: Int?,
    private val onAction: (() -> Unit)?,
    private val snackbar: Snackbar
) {

    @Composable
    operator fun invoke() {
        // A resource id wins over the plain message; with neither, the text is empty.
        val actualMessage = messageResId?.let { stringResource(id = it) } ?: message ?: ""
        val actualActionText = actionResId?.let { stringResource(id = it) }

        // Keyed on onAction and snackbar, so the lambda survives recompositions.
        val onClick = remember(onAction, snackbar) {
            {
                onAction?.invoke()
                snackbar.dismiss()
            }
        }
        owner.renderContent(actualMessage, actualActionText, onClick)
    }
}
