/*
 * Consumes the first down and reports onStart, then reads Main-pass events until no pointer is
 * pressed, adding up pan against the touch slop. Past the slop, each single-pointer pan is rotated
 * and scaled into the element's frame, normalized to the screen size and turned into a new
 * transform by applyGesture for onDrag. currentElement is read again at each step, so callbacks
 * see the latest id and transform. Position changes are consumed only after the slop is passed.
 */
package app.story.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChanged
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryElement
import story.MediaTransform
import story.applyGesture
import story.normalizePan
import kotlin.math.cos
import kotlin.math.sin

/**
 * Handles one gesture on a story element: a single pointer past touch slop drags it,
 * a release without passing slop is a tap, and a consumed event or a second pointer
 * cancels the drag. [onFinished] runs however the gesture ends.
 */
fun StoryViewTracker(
    currentElement: () -> StoryElement,
    onStart: (Long) -> Unit,
    onCancel: (Long) -> Unit,
    onDragStart: (Long) -> Unit,
    screenWidth: Float,
    screenHeight: Float,
    onDrag: (Long, MediaTransform) -> Unit,
    onDragEnd: (Long) -> Unit,
    onTap: (Long) -> Unit,
    onFinished: () -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false).consume()
    onStart(currentElement().id)
    try {
        // A fresh slop state is made for each gesture, holding the slop, the pan added up so far
        // and the past-slop flag.
        val touch = TouchSlopState(viewConfiguration.touchSlop)
        var dragging = false
        // interrupted stays true once set and blocks the tap at the end, even when no drag had
        // started.
        var interrupted = false
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val changes = event.changes
            // A change already consumed, for example by a nested handler, cancels an active drag.
            // The loop still runs until every pointer lifts.
            if (changes.any { it.isConsumed }) {
                if (dragging) {
                    onCancel(currentElement().id)
                    dragging = false
                }
                interrupted = true
            } else {
                val pan = event.calculatePan()
                // Example: with slop 8, pans (5,0) then (4,0) add up to a distance of 9, which is
                // more than 8. The second pan is applied; the first never is.
                if (!touch.pastSlop) {
                    touch.totalPan = touch.totalPan + pan
                    if (touch.totalPan.getDistance() > touch.slop) {
                        touch.pastSlop = true
                    }
                }
                if (touch.pastSlop) {
                    val element = currentElement()
                    val pressedCount = changes.count { it.pressed }
                    if (pressedCount == 1) {
                        if (!dragging) {
                            onDragStart(element.id)
                            dragging = true
                        }
                        if (pan != Offset.Zero) {
                            // Rotate and scale the screen pan into the element's own space.
                            val scale = element.transform.scale
                            // Example: at 90 degrees and scale 2, a pan of (10,0) gives cos 0 and
                            // sin 1, so the rotated pan is (0,20).
                            val radians = Math.toRadians(element.transform.rotationDegree.toDouble())
                            val cosine = cos(radians).toFloat()
                            val sine = sin(radians).toFloat()
                            val rotatedPan = Offset(
                                (pan.x * cosine - pan.y * sine) * scale,
                                (pan.y * cosine + pan.x * sine) * scale,
                            )
                            val relativePan = normalizePan(rotatedPan, screenWidth, screenHeight)
                            onDrag(
                                element.id,
                                applyGesture(
                                    element.transform,
                                    1.0f,
                                    0.0f,
                                    relativePan,
                                    element.layoutBounds,
                                    element.contentBounds,
                                ),
                            )
                        }
                    } else if (pressedCount >= 2 && dragging) {
                        // A second finger cancels only an active drag. Without a drag, multi-touch
                        // does nothing here, but the tap is still lost because the slop was
                        // passed.
                        onCancel(element.id)
                        interrupted = true
                        dragging = false
                    }
                    changes.forEach {
                        if (it.positionChanged()) {
                            it.consume()
                        }
                    }
                }
            }
        } while (changes.any { it.pressed })

        // A drag ends with onDragEnd. A tap needs both no slop and no interruption. A gesture past
        // the slop that never dragged reports neither.
        if (dragging) {
            onDragEnd(currentElement().id)
        } else if (!touch.pastSlop && !interrupted) {
            onTap(currentElement().id)
        }
    } finally {
        // Inside finally, so onFinished also runs when the pointer coroutine is cancelled.
        onFinished()
    }
}
