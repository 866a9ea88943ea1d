/*
 * Posts a selection to LikedGoodsViewModel after a pause.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedPostLambda(
    val owner: LikedGoodsViewModel,
    val sectionIndex: Int,
    val eventId: String,
    val timestamp: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits one second before publishing.
        delay(1000)
        // The constructor takes eventId before timestamp, but the arguments here pass timestamp
        // before eventId.
        owner.totalCountFlow.value = LikedGoodsViewModel.LastSelectedGoods(sectionIndex, timestamp, eventId)
    }
}
