/*
 * Draws a list of stickers inside a measured box and, when enabled, attaches gesture handlers that
 * move, scale and rotate them. renderStickers keeps the container size and the active sticker id
 * in state shared by one container-level DragGestureHandler and one StickerGestureHandler per
 * sticker. It passes the callbacks through rememberUpdatedState so those long-lived handlers can
 * read the latest lambdas. The pinch helpers run inside a pointer-input scope: detectPinchAnchors
 * picks the two pointers and the sticker, then handlePinchTransform turns each further event into
 * a transform delta until the pinch ends.
 */
@file:JvmName("StickerGesturesKt")

package app.story.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.ralrono.sticker.renderSticker
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform
import story.accumulateTransform
import story.toPercentOffset
import kotlin.math.abs
import kotlin.math.atan2

@Composable
internal fun renderStickers(
    stickers: List<StickerContent>,
    onTransformChange: (Long, StickerTransform) -> Unit,
    onStickerClick: (Long) -> Unit,
    onDragStart: (Long) -> Unit,
    onDragEnd: (Long) -> Unit,
    onDragCancel: (Long) -> Unit,
    selectedStickerId: Long?,
    modifier: Modifier,
    enabled: Boolean
) {
    // Measured size of the box; it stays IntSize.Zero until the first onSizeChanged, and until
    // then no sticker is drawn.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    // Shared by the container handler and each sticker handler; this function only creates it and
    // never reads it.
    val activeStickerId = remember { mutableStateOf<Long?>(null) }
    // rememberUpdatedState returns the same State object across recompositions, so the remember
    // keys below stay stable while .value tracks the newest stickers and callbacks.
    val currentStickers = rememberUpdatedState(stickers)
    val currentOnTransformChange = rememberUpdatedState(onTransformChange)
    val currentOnStickerClick = rememberUpdatedState(onStickerClick)
    val currentOnDragStart = rememberUpdatedState(onDragStart)
    val currentOnDragEnd = rememberUpdatedState(onDragEnd)
    val currentOnDragCancel = rememberUpdatedState(onDragCancel)
    // onSizeChanged writes into state, and the reads of that state below recompose this function
    // after the first layout.
    var contentModifier = modifier.onSizeChanged { containerSize.value = it }
    if (enabled) {
        val dragHandler = remember(currentStickers, currentOnTransformChange, currentOnDragCancel) {
            DragGestureHandler(
                containerSize,
                activeStickerId,
                currentStickers,
                currentOnTransformChange,
                currentOnDragCancel
            )
        }
        // Keyed on the container size so the gesture coroutine restarts with fresh dimensions
        // after a resize; reading the size here also subscribes composition to it.
        contentModifier = contentModifier.pointerInput(
            currentOffset(containerSize),
            dragHandler
        )
    }

    Box(modifier = contentModifier, contentAlignment = Alignment.TopStart) {
        // Nothing is placed until the container has been measured.
        if (currentOffset(containerSize) == IntSize.Zero) {
            return@Box
        }
        for (sticker in stickers) {
            key(sticker.id) {
                // Gives the remembered handler a State that follows this sticker's latest content
                // under the same id.
                val currentSticker = rememberUpdatedState(sticker)
                // Only the sticker whose id equals selectedStickerId fades to 0.2 alpha; every
                // other sticker, and every sticker when nothing is selected, animates to 1.0.
                val trashAlpha by animateFloatAsState(
                    targetValue = if (selectedStickerId == null || sticker.id != selectedStickerId) 1.0f else 0.2f,
                    label = "trash-hover-alpha"
                )

                val containerWidth = containerSize.value.width.toFloat()
                val containerHeight = containerSize.value.height.toFloat()

                var stickerModifier: Modifier = Modifier
                if (enabled) {
                    val stickerHandler = remember(
                        currentSticker,
                        currentOnTransformChange,
                        currentOnStickerClick,
                        currentOnDragStart,
                        currentOnDragEnd,
                        currentOnDragCancel
                    ) {
                        StickerGestureHandler(
                            currentSticker,
                            containerSize,
                            currentOnTransformChange,
                            currentOnStickerClick,
                            currentOnDragStart,
                            currentOnDragEnd,
                            currentOnDragCancel,
                            activeStickerId,
                        )
                    }
                    // The coroutine restarts only when the id, the container size or the handler changes.
                    stickerModifier = stickerModifier.pointerInput(
                        sticker.id,
                        currentOffset(containerSize),
                        stickerHandler
                    )
                }

                // The sticker is centered in the box; the gesture modifier goes separately as
                // interactionModifier and is a plain Modifier when disabled.
                renderSticker(
                    stickerContent = sticker,
                    containerWidth = containerWidth,
                    containerHeight = containerHeight,
                    modifier = Modifier.align(Alignment.Center),
                    interactionModifier = stickerModifier,
                    alpha = trashAlpha
                )
            }
        }
    }
}

/**
 * Reads the State's value; when called during composition, as above, that read makes later size
 * changes trigger recomposition.
 */
fun currentOffset(state: State<IntSize>): IntSize = state.value

// Returns the first two pressed pointers of the next event together with the sticker id, if there is one.
internal suspend fun AwaitPointerEventScope.detectPinchAnchors(
    onLongPress: () -> Long?,
): PinchAnchor? {
    // The Initial pass lets this scope see the event before child pointer handlers do.
    val event = awaitPointerEvent(pass = PointerEventPass.Initial)
    val pressed = event.changes.filter { it.pressed }
    if (pressed.size < 2) return null

    // Two fingers alone are not enough: onLongPress must also return a sticker id, otherwise null
    // is returned.
    val stickerId = onLongPress() ?: return null
    return PinchAnchor(stickerId, pressed[0], pressed[1])
}

internal suspend fun AwaitPointerEventScope.handlePinchTransform(
    stickerId: Long,
    firstPointer: PointerInputChange,
    secondPointer: PointerInputChange,
    containerWidth: Float,
    containerHeight: Float,
    getSticker: (Long) -> StickerContent?,
    onTransformChange: (Long, StickerTransform) -> Unit,
    onDragStart: (Long) -> Unit,
) {
    // Holds the span, angle and centroid of the last pointer pair; each event's deltas are
    // measured against it, which makes them incremental.
    var previous = PinchBase.fromPointers(firstPointer, secondPointer)
    val pinch = ZoomState(viewConfiguration.touchSlop)
    var dragStarted = false

    while (true) {
        val event = awaitPointerEvent(pass = PointerEventPass.Initial)
        val pressed = event.changes.filter { it.pressed }
        // The loop ends when fewer than two pointers are down, when either original pointer is no
        // longer pressed, or when the sticker can no longer be found.
        if (pressed.size < 2) break

        val first = pressed.firstOrNull { it.id == firstPointer.id } ?: break
        val second = pressed.firstOrNull { it.id == secondPointer.id } ?: break
        val dragDelta = second.position - first.position
        // Ratio of the current span to the last one, e.g. 100 px to 120 px gives 1.2; a zero
        // previous span yields 1 to avoid dividing by zero.
        val scaleDelta = if (previous.distance > 0f) dragDelta.getDistance() / previous.distance else 1f
        // Radian change of the line from the first to the second pointer since the last event.
        val angleDelta = atan2(dragDelta.y, dragDelta.x) - previous.angleRad

        // Until the accumulated zoom or rotation exceeds the touch slop, only the base is tracked.
        if (!pinch.running) {
            // pinch.scale multiplies up and pinch.velocity sums the per-event rotation, and mean
            // is half the current span. For a 200 px span (mean 100) an accumulated scale of 1.1
            // scores 10, and the gesture starts once such a score exceeds pinch.initialScale.
            val delta = dragDelta.getDistance()
            pinch.scale *= scaleDelta
            pinch.velocity += angleDelta
            val mean = delta / 2f
            val gestureState = abs(1 - pinch.scale) * mean > pinch.initialScale ||
                abs(pinch.velocity) * mean > pinch.initialScale
            if (gestureState) {
                pinch.running = true
            }
            // Below the threshold the base moves with the fingers, so small movements are dropped
            // rather than stored up as a pan.
            if (!pinch.running) {
                previous = PinchBase.fromPointers(first, second)
                continue
            }
        }

        // onDragStart fires once, on the first event past the threshold, and that same event's
        // deltas are also applied below.
        if (!dragStarted) {
            onDragStart(stickerId)
            dragStarted = true
        }

        // The sticker is fetched again on each event, so each delta is applied on top of whatever
        // transform the caller last stored for it.
        val sticker = getSticker(stickerId) ?: break
        // Consuming moved pointers marks them as handled for the other handlers that see this
        // event after this Initial-pass read.
        if (first.positionChanged()) first.consume()
        if (second.positionChanged()) second.consume()
        // accumulateTransform receives the rotation in degrees, while atan2 produced radians.
        val angleDeltaDegrees = Math.toDegrees(angleDelta.toDouble()).toFloat()

        val centroid = (first.position + second.position) / 2f
        // Pan comes from centroid movement, converted by toPercentOffset from pixels using the
        // container width and height before it is accumulated.
        val panDelta = centroid - previous.centroid
        val rawTransform = accumulateTransform(
            currentTransform = sticker.transform,
            scaleDelta = scaleDelta,
            rotationDelta = angleDeltaDegrees,
            dragDelta = toPercentOffset(
                pixelDelta = panDelta,
                width = containerWidth,
                height = containerHeight,
            ),
            aspectRatio = sticker.aspectRatio,
            baseScale = sticker.scale,
        )
        onTransformChange(stickerId, rawTransform)
        // Resets the base so the next event yields deltas relative to this one.
        previous = PinchBase.fromPointers(first, second)
    }
}
