/*
 * Suspends for 200 milliseconds, then asks the owning list fragment to start its banner
 * auto-scroll.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayRefreshLambda(
    private val owner: NormalListFragment
) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(
            200L,
        )
        owner.startBannerAutoScroll()
    }
}
