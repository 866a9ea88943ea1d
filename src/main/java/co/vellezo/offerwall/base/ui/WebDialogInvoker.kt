/*
 * A six-argument function object that forwards a dialog request to the host view model's
 * showWebDialog, mapping its positional arguments onto named ones.
 */
package co.vellezo.offerwall.base.ui

internal class WebDialogInvoker(
    val host: WebBaseActivity
) :
    (
        String,
        String,
        (() -> Unit)?,
        String?,
        (() -> Unit)?,
        (() -> Unit)?
    ) -> Unit {
    /**
     * positive, negative and dismiss become the click and cancel listeners. Any of them, and
     * negativeLabel, may be null and are passed on unchanged.
     */
    override fun invoke(
        message: String,
        positiveText: String,
        positive: (() -> Unit)?,
        negativeLabel: String?,
        negative: (() -> Unit)?,
        dismiss: (() -> Unit)?
    ) {
        // the second, third and eighth parameters keep their defaults
        host.webViewModel.showWebDialog(
            message,
            positiveText = positiveText,
            positiveClickListener = positive,
            negativeText = negativeLabel,
            negativeClickListener = negative,
            onCancelListener = dismiss
        )
    }
}
