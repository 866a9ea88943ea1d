/*
 * Turns pointer input into scale, rotation and pan deltas. Each gesture starts with a fresh
 * accumulator and start flag, and reads events on the Main pass. Once slop, a pinch or a twist
 * starts the transform, it reports each event's change and consumes moved pointers. This continues
 * until every pointer is up or another handler consumes a change.
 */
package app.backgroundrender

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged

/**
 * 드래그/핀치/회전 변환 핸들러.
 *
 * 누적 이동량이 터치 슬롭을 넘거나 확대·회전이 생기면 변환을 시작하고,
 * 그 뒤로는 이벤트마다 변화량을 전달한다.
 */
class DragHandler(
    private val onDrag: (Float, Float, Float, Float) -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // One callback object is built for each pointer-input session and reused for every gesture
        // in it.
        val callback = ScaleOffsetLambda(onDrag, this)
        awaitEachGesture {
            awaitFirstDown()
            var accumulatedOffset = Offset.Zero
            var gestureStarted = false

            do {
                val pointerEvent = awaitPointerEvent(PointerEventPass.Main)
                // If another handler has already consumed any change, the gesture ends without a
                // report.
                val canceled = pointerEvent.changes.any { change -> change.isConsumed }
                if (!canceled) {
                    val currentSpan = pointerEvent.calculateCentroidSize(useCurrent = true)
                    val previousSpan = pointerEvent.calculateCentroidSize(useCurrent = false)
                    // With one pointer both spans are zero, so the ratio stays 1. With two
                    // pointers, spans of 150 over 100 give 1.5.
                    val ratio = if (currentSpan == 0f || previousSpan == 0f) {
                        1f
                    } else {
                        currentSpan / previousSpan
                    }
                    val rotation = pointerEvent.calculateRotation()
                    val deltaOffset = pointerEvent.calculatePan()

                    if (!gestureStarted) {
                        // 누적 이동량이 터치 슬롭을 넘기 전까지는 변환을 시작하지 않아요.
                        accumulatedOffset += deltaOffset
                        // Any scale or rotation starts the transform at once. Pure panning waits
                        // until the summed pan passes touch slop, so two 5px moves pass an 8px
                        // slop.
                        val triggered = ratio != 1f || rotation != 0f ||
                            accumulatedOffset.getDistance() > viewConfiguration.touchSlop
                        if (triggered) {
                            // The first report passes the whole accumulated pan, so movement made
                            // while still under the slop is not lost.
                            callback.invoke(
                                ratio,
                                rotation,
                                accumulatedOffset,
                            )
                            // Consuming moved pointers stops parent scroll or drag handlers from
                            // reacting to the same movement.
                            pointerEvent.changes.forEach { change ->
                                if (change.positionChanged()) {
                                    change.consume()
                                }
                            }
                            gestureStarted = true
                        }
                    } else {
                        // Events with no scale, rotation or pan are skipped.
                        val hasChanged = ratio != 1f || rotation != 0f ||
                            deltaOffset != Offset.Zero
                        if (hasChanged) {
                            callback.invoke(
                                ratio,
                                rotation,
                                deltaOffset,
                            )
                            pointerEvent.changes.forEach { change ->
                                if (change.positionChanged()) {
                                    change.consume()
                                }
                            }
                        }
                    }
                }
            } while (!canceled && pointerEvent.changes.any { change -> change.pressed })
        }
    }
}
