/*
 * Scrolls the scroll state so that an item whose bottom overflows the container ends up with its
 * top at 20% of the container height. After waiting one frame, it looks up the item keyed by
 * itemFlow's value in trackHolder. A null key, or a missing or detached container or item, ends
 * the call without scrolling.
 */
package app.live.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

class AudioLevelCheckLambda(
    val trackHolder: LikeRepository,
    val session: androidx.compose.foundation.ScrollState,
    val itemFlow: State<FilterType?>,
)  {
    suspend operator fun CoroutineScope.invoke() {
        val sno = itemFlow.value ?: return
        currentCoroutineContext().monotonicFrameClock.withFrameNanos(
            EmbedPlayerKt()
        )
        val layoutCoordinates = trackHolder.containerCoordinates?.takeIf { it.isAttached } ?: return
        val coordinates = trackHolder.itemCoordinates[sno] ?: return
        val trackedLambda = coordinates.takeIf { it.isAttached } ?: return
        val topPosition = layoutCoordinates.localPositionOf(trackedLambda, Offset.Zero).y
        val height = layoutCoordinates.size.height
        val itemBottom = topPosition + trackedLambda.size.height
        val textBottom = height.toFloat()
        // Example: container height 1000, item top 900 and item height 300 give a bottom of 1200,
        // which exceeds 1000, so it scrolls by 900 - 200 = 700.
        if (itemBottom > textBottom) {
            val offset: AnimationSpec<Float> = spring()
            session.animateScrollBy(
                topPosition - (textBottom * 0.2f),
                offset
            )
        }
    }
}
