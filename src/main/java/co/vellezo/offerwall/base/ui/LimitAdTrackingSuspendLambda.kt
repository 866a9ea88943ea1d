/*
 * Suspend function object that asks the owner's web view model whether limit ad tracking is
 * enabled.
 */
package co.vellezo.offerwall.base.ui

internal class LimitAdTrackingSuspendLambda(private val owner: WebBaseActivity) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return owner.webViewModel.isLimitAdTrackingEnabled()
    }
}
