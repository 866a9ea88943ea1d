package co.vellezo.offerwall.base.ui

internal class DismissActivityAction(private val activity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        // A no-arg wrapper around dismissActivity, for use as a callback.
        activity.dismissActivity()
    }
}
