package co.vellezo.offerwall.base.ui

internal class LimitAdTrackingSuspendLambda(private val owner: WebBaseActivity) {
    suspend operator fun invoke(): Boolean {
        // Delegates to the activity's view model for the limit-ad-tracking setting.
        return owner.webViewModel.isLimitAdTrackingEnabled()
    }
}
