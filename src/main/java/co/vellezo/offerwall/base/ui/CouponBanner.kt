/*
 * Suspending block that collects the activity view model's remainSec flow and hands each value to
 * a DelayRunner.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope

internal class CouponBanner(private val activity: VideoDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting.
        activity.viewModel.remainSec.collect(
            DelayRunner(activity)
        )
    }
}
