/*
 * Adapts the bridge's alert signature to the web view model's dialog request.
 */
package co.vellezo.offerwall.base.ui

internal class WebDialogLambda(private val context: WebBaseActivity) : (
    String,
    (() -> Unit)?,
    Boolean,
    (() -> Unit)?
) -> Unit {
    override fun invoke(
        message: String,
        negativeCallback: (() -> Unit)?,
        autoDismiss: Boolean,
        positiveCallback: (() -> Unit)?
    ) {
        // autoDismiss becomes isCancelable. Either callback may be null and is passed through as
        // is; the view model decides how the dialog is shown.
        context.webViewModel.showWebDialog(
            message = message,
            negativeClickListener = negativeCallback,
            isCancelable = autoDismiss,
            positiveClickListener = positiveCallback
        )
    }
}
