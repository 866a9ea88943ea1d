package co.vellezo.offerwall.base.ui

/**
 * When the web view leaves the window, a JS dialog still waiting for an answer is cancelled, so
 * the page is not left blocked on it.
 */
internal class WebViewDetachListener(private val activity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.handleDialogResult(DialogResult.CANCEL)
    }
}
