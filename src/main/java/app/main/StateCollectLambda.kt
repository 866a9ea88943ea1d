/*
 * Collects the owner's promotion state flow, suspending until that flow completes and discarding
 * every value.
 */
package app.main

import kotlinx.coroutines.flow.collect

class StateCollectLambda(val owner: HomeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.promotionComponentState.collect()
    }
}
