package co.vellezo.offerwall.base.ui

internal class WebDialogLambda(private val context: WebBaseActivity) : (
    message: String,
    negativeCallback: () -> Unit,
    autoDismiss: Boolean,
    positiveCallback: () -> Unit
) -> Unit {
    override fun invoke(
        message: String,
        negativeCallback: () -> Unit,
        autoDismiss: Boolean,
        positiveCallback: () -> Unit
    ) {
        // Only renames the parameters. The view model decides how the dialog is shown and which
        // callback fires.
        context.webViewModel.showWebDialog(
            message = message,
            onNegative = negativeCallback,
            autoDismiss = autoDismiss,
            onPositive = positiveCallback
        )
    }
}
