/*
 * Draws one blurred circle over an image at the rectangle held by area, with optional resize and
 * delete icons. The Box is placed from area's current rect, and a Canvas inside it paints the
 * blurred image clipped to a circle. Drags on the body go to DragOffsetHandler and drags on the
 * resize icon go to ScrollDragHandler; both receive area, index, count and the handle size.
 */
@file:JvmName("BlurCircleOverlayKt")

package app.callbacks

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.media.ImageContext
import app.album.RectState
import app.ui.clickableThrottle
import com.garlatec.android.R
import drawing.ShimmerState
import app.insets.toColor
import app.ui2.AppTheme

@Composable
internal fun BlurCircleOverlay(
    area: RectState,
    blurredImage: ImageBitmap,
    fitImageContext: ImageContext,
    zoomState: ShimmerState,
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    showIcons: Boolean,
    index: Int,
    count: Int,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Handle size in pixels, passed to both drag handlers; it equals the 32dp that the Box is
    // shifted back by.
    val handleSizePx = with(density) { 32.dp.toPx() }
    val iconSize = 10.dp
    val iconSizePx = with(density) { iconSize.toPx() }
    // Dragging the circle moves the blurred area; the bottom-end handle resizes it.
    Box(
        modifier = modifier
            .offset { area.getRect().topLeft.round() }
            .offset((-32).dp, (-32).dp)
            .clickableThrottle(false, onSelect)
            .pointerInput(area, index, count) {
                // Starting a drag calls onSelect first. Each change is consumed so the event is
                // marked handled before the move is applied.
                detectDragGestures(onDragStart = { onSelect() }) { change, dragAmount ->
                    change.consume()
                    // A new handler is built for every drag event and is invoked at once with the
                    // change and its delta.
                    DragOffsetHandler(area, index, handleSizePx, count)(change, dragAmount)
                }
            }
    ) {
        // Size of the rect in pixels. It is converted to dp for the Canvas below, so the Canvas
        // draws exactly the rect's width and height.
        val scaledWidth = area.getRect().right - area.getRect().left
        val scaledHeight = area.getRect().bottom - area.getRect().top
        // The 14dp padding here plus the Canvas's 18dp padding add up to 32dp. This cancels the
        // (-32, -32)dp offset, so the Canvas origin lands on the rect's top-left corner.
        val padding = 14.dp
        // Outline width is 1dp divided by the zoom value, e.g. 0.5dp at zoom 2. The icons use the
        // same factor in their scale.
        val outline = if (showIcons) {
            Modifier
                .padding(padding)
                .border(
                    (1 / zoomState.animatable.floatValue).dp,
                    AppTheme.colors.white.copy(alpha = 0.8f),
                    RectangleShape
                )
        } else {
            Modifier.padding(padding)
        }
        Canvas(
            modifier = outline
                .padding(18.dp)
                .size(with(density) { scaledWidth.toDp() }, with(density) { scaledHeight.toDp() })
                .clip(CircleShape)
        ) {
            fitImageContext.drawBlurredArea(this, blurredImage, area.getRect())
        }
        if (showIcons) {
            Icon(
                painter = painterResource(R.drawable.icon_feat_photo_resize),
                contentDescription = null,
                modifier = Modifier
                    .scale(1 / zoomState.animatable.floatValue)
                    .pointerInput(area, index, count) {
                        // Only the resize icon gets this detector. It also receives the zoom state
                        // and the icon size in pixels.
                        detectDragGestures(onDrag = ScrollDragHandler(area, zoomState, iconSizePx, index, handleSizePx, count))
                    }
                    .align(Alignment.BottomEnd)
                    .padding(2.dp)
                    .background(AppTheme.colors.white, CircleShape)
                    .padding(7.dp)
                    .size(iconSize),
                tint = AppTheme.colors.black
            )
        }
        // The delete icon sits at the top end and calls onDelete on click; it has no drag
        // detector.
        if (showIcons) {
            Icon(
                painter = painterResource(R.drawable.icon_feat_photo_blur_delete),
                contentDescription = null,
                modifier = Modifier
                    .scale(1 / zoomState.animatable.floatValue)
                    .align(Alignment.TopEnd)
                    .clickableThrottle(true) { onDelete() }
                    .padding(2.dp)
                    .background("#20202D".toColor(), CircleShape)
                    .padding(7.dp)
                    .size(iconSize),
                tint = AppTheme.colors.white
            )
        }
    }
}
