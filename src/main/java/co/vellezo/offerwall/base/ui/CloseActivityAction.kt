package co.vellezo.offerwall.base.ui

internal class CloseActivityAction(private val activity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        // The bridge's showProgress action, as a no-arg callback.
        activity.showProgress()
    }
}
