package app.factory

import androidx.compose.runtime.Composable
import app.activity.SnackbarHelper
import composecontent.ErrorBanner

/**
 * The app's snackbar: the message in an ErrorBanner, with the action label as its button.
 */
internal object MessageDialog : SnackbarHelper() {
    @Composable
    override fun renderContent(message: String, actionText: String?, onActionClick: () -> Unit) {
        ErrorBanner(message = message, label = actionText, onClick = onActionClick)
    }
}
