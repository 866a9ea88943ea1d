package co.vellezo.offerwall.base.ui

internal class CloseActivityAction(private val activity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        // Wraps closeWebView so it can be passed as a no-arg callback.
        activity.closeWebView()
    }
}
