package ixmerio.ui

import kotlinx.coroutines.CoroutineScope
import l2.a1_2

/**
 * Lets the feed store call be passed where a suspending block over a CoroutineScope is expected.
 */
class FeedRefreshLambda(private val feedStore: a1_2) : suspend (CoroutineScope) -> Unit {
    // Suspends until the nested state's operation completes.
    override suspend fun invoke(scope: CoroutineScope) {
        feedStore.a.a()
    }
}
