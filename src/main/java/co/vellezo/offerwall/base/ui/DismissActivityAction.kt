package co.vellezo.offerwall.base.ui

internal class DismissActivityAction(private val activity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        // The bridge's dismissProgress action, as a no-arg callback.
        activity.dismissProgress()
    }
}
