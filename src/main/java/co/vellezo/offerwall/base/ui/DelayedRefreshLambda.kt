/*
 * Coroutine body that waits 300 ms, then calls addVisibleImpressions on the owning list fragment.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshLambda(private val owner: BaseListFragment<*, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this delay, addVisibleImpressions is never called.
        delay(300L)
        owner.addVisibleImpressions()
    }
}
