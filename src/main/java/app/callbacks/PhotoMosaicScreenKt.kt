/*
 * Shows the photos held by BlurEditorViewModel one at a time, with circular mosaic overlays, an
 * optional crop frame to pan and zoom under, and a thumbnail strip with mosaic and reset actions.
 * The view model's imageItems and selectedIndex flows drive decoding: every item is decoded once
 * per list, and the selected bitmap gives both the preview and a blurred copy that the overlays
 * draw from. Layout callbacks write imageRect and frameRect into local state. Those rects return
 * to the view model through onRegister and onMosaic, so before the first layout pass those calls
 * get Rect.Zero and a null frame.
 */
@file:JvmName("PhotoMosaicScreenKt")

package app.callbacks

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.insets.toColor
import com.garlatec.android.R
import app.photopicker.BlurEditorViewModel
import app.ui.clickableThrottle
import app.blur.BlurPhotoState
import app.media.blur
import app.media.decodeSampledBitmap
import app.media.fitContext
import app.media.getExifRotation
import app.media.rotate
import shape.InvertedShape
import app.ui2.AppTheme
import drawing.DragGestureHandler
import drawing.fit
import drawing.packedBits

@Composable
fun PhotoMosaicScreen(viewModel: BlurEditorViewModel, modifier: Modifier) {
    val cropRatio = viewModel.cropRatio
    val imageItems by viewModel.imageItems.collectAsStateWithLifecycle()
    val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()

    Column(modifier = modifier.background(Color.Black)) {
        val context = LocalContext.current
        // Decodes and EXIF-rotates every item again whenever the list instance changes. Failed
        // decodes stay as null entries, so indexes keep matching imageItems.
        val bitmaps = remember(imageItems) {
            imageItems.map { item ->
                item.image.decodeSampledBitmap(context)?.let { bitmap ->
                    bitmap.rotate(item.image.getExifRotation(context))
                }
            }
        }
        // The remember key is only imageItems, but the delegated selectedIndex is read inside
        // derivedStateOf, so a new selection still recomputes it. getOrNull yields null when the
        // index is out of range, such as after a deletion or with an empty list.
        val previewImage by remember(imageItems) {
            derivedStateOf { bitmaps.getOrNull(selectedIndex)?.asImageBitmap() }
        }
        // The blur runs again on each selection change, because nothing caches the blurred copy
        // per item.
        val mosaicImage by remember(imageItems) {
            derivedStateOf {
                bitmaps.getOrNull(selectedIndex)?.let { it.blur(24).asImageBitmap() }
            }
        }
        // imageRect is in root coordinates, set from the image area below. frameRect comes from
        // MosaicSlider, so it stays null when cropRatio is null.
        var imageRect by remember { mutableStateOf(Rect.Zero) }
        var frameRect by remember { mutableStateOf<Rect?>(null) }

        // Turns the zero-based index into a one-based counter; index 0 of 3 items shows "1/3".
        TopOverlay(
            text = "${selectedIndex + 1}/${imageItems.size}",
            onBack = viewModel::onBack,
            onDone = { viewModel.onRegister(context, imageRect, frameRect) },
            modifier = Modifier.zIndex(1f)
        )

        // Null when the index is out of range, which turns off the zoom handling and the overlays
        // below.
        val currentItem = remember(selectedIndex, imageItems) { imageItems.getOrNull(selectedIndex) }
        // weight(1f) gives the image area all the height the header and the bottom panel leave
        // free.
        Box(
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned { imageRect = it.boundsInRoot() }
        ) {
            // Refits when the measured area changes. The result's drawWidth and drawHeight become
            // the image size used for clamping and the gesture handler.
            val fittedImage = remember(selectedIndex, imageItems, imageRect) {
                bitmaps.getOrNull(selectedIndex)?.let { it.fitContext(imageRect.width, imageRect.height) }
            }
            var contentModifier: Modifier = Modifier.fillMaxSize()
            if (cropRatio != null) {
                // blurJobs serves as the transform holder: animatable holds the scale and
                // sizeState holds the offset.
                val zoomState = currentItem?.blurJobs
                if (zoomState != null) {
                    val frameSize = frameRect?.size
                    val imageSize = fittedImage?.let { Size(it.drawWidth, it.drawHeight) }
                    // Keeps the image covering the crop frame; the current transform stays when it can't be clamped.
                    val (scale, offset) = if (frameSize != null && imageSize != null) {
                        // fit takes the frame size, image size and offset as packed values plus
                        // the current scale, and returns a scale and offset pair.
                        val currentScale = zoomState.animatable.floatValue
                        val currentOffset = zoomState.sizeState.value
                        val (clampedScale, clampedOffset) = try {
                            fit(frameSize.packedBits(), imageSize.packedBits(), currentOffset.packedBits(), currentScale)
                        } catch (e: IllegalArgumentException) {
                            currentScale to currentOffset
                        }
                        // Writing the clamped values back means the gesture handler and the next
                        // composition both start from the clamped transform.
                        zoomState.animatable.floatValue = clampedScale
                        zoomState.sizeState.value = clampedOffset
                        clampedScale to clampedOffset
                    } else {
                        // Until both the frame and the image are measured, the stored transform is
                        // used without clamping.
                        zoomState.animatable.floatValue to zoomState.sizeState.value
                    }
                    // graphicsLayer scales about the layer centre by default, and the translation
                    // is in pixels, so the offset moves the scaled image as a whole.
                    contentModifier = contentModifier
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            translationX = offset.x,
                            translationY = offset.y
                        )
                        .pointerInput(zoomState, frameSize, imageSize, block = remember(zoomState, frameSize, imageSize) {
                            // Remembered under the same keys pointerInput restarts on, so a new
                            // handler comes only when the state or the sizes change. Either size
                            // can still be null here.
                            DragGestureHandler(zoomState, frameSize, imageSize)
                        })
                }
            }

            // The preview and its overlays share one transformed box, so the circles pan and zoom
            // with the photo.
            Box(modifier = contentModifier) {
                previewImage?.let {
                    Image(bitmap = it, contentDescription = null, modifier = Modifier.fillMaxSize())
                }
                // Overlays appear only when a blurred copy, a current item and a fitted size all
                // exist.
                mosaicImage?.let { mosaic ->
                    if (currentItem != null && fittedImage != null) {
                        // Only the region whose key equals this collected value is drawn as
                        // selected.
                        val selectedRegionKey by currentItem.state.collectAsStateWithLifecycle()
                        for ((regionKey, region) in currentItem.blurredImages) {
                            // key ties each overlay's composition state to its region, so adding
                            // or removing a region does not move state to a neighbour.
                            key(regionKey) {
                                // Each callback builds a new action for this region and runs it at
                                // once. The area's size is passed truncated to whole pixels.
                                BlurCircleOverlay(
                                    region,
                                    mosaic,
                                    fittedImage,
                                    currentItem.blurJobs,
                                    { ActionRunnable(0, currentItem, regionKey).invoke() },
                                    { RemoveItemAction(0, currentItem, regionKey).invoke() },
                                    selectedRegionKey == regionKey,
                                    imageRect.width.toInt(),
                                    imageRect.height.toInt()
                                )
                            }
                        }
                    }
                }
            }

            // Drawn after the photo box, so the dimmed frame sits on top of the image and catches
            // no gestures of its own.
            if (cropRatio != null) {
                MosaicSlider(
                    value = cropRatio,
                    onValueChange = { frameRect = it },
                    color = Color.Black.copy(alpha = 0.6f)
                )
            }
        }

        Column(
            modifier = Modifier
                .background("#20202D".toColor())
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            // Gets the same bitmaps list as the preview, so thumbnails need no second decode.
            PhotoThumbnailRow(
                photoItems = imageItems,
                bitmaps = bitmaps,
                selectedIndex = selectedIndex,
                onSelect = viewModel::onSelect,
                onDelete = viewModel::onDelete
            )

            Row(modifier = Modifier.padding(16.dp)) {
                val density = LocalDensity.current
                // The mosaic action exists only when blurEnabled is set, and it passes density and
                // both measured rects to the view model.
                if (viewModel.blurEnabled) {
                    IconMenu(
                        painterResource(id = R.drawable.icon_feat_photo_mosaic),
                        "가리기",
                        onClick = { viewModel.onMosaic(currentItem, density, frameRect, imageRect) }
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                IconMenu(painterResource(id = R.drawable.icon_feat_photo_reset), "초기화", onClick = { viewModel.onReset() })
            }
        }
    }
}

/**
 * Lays out one 60 dp tile per item in a horizontally scrolling row, with a border on the selected
 * one. bitmaps is read by each item's index, so it must be at least as long as photoItems or the
 * lookup throws.
 */
@Composable
fun PhotoThumbnailRow(
    photoItems: List<BlurPhotoState>,
    bitmaps: List<Bitmap?>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDelete: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Computed once per composition of the row rather than once per tile.
        val deleteBackground = remember { "#20202D".toColor().copy(alpha = 0.7f) }
        photoItems.forEachIndexed { index, _ ->
            val isSelected = index == selectedIndex

            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .border(
                        width = if (isSelected) 1.dp else 0.dp,
                        color = if (isSelected) "#1D85FF".toColor() else Color.Transparent,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickableThrottle(true) { onSelect(index) }
            ) {
                val bitmap = bitmaps[index]
                bitmap?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                // The delete badge shows only while more than one photo is left, so the last photo
                // cannot be removed from this row.
                if (photoItems.size > 1) {
                    // clickableThrottle comes before the circle background and inner padding, so
                    // the touch area is the whole 24 dp circle: 8 dp of padding on each side of
                    // the 8 dp glyph.
                    Icon(
                        painterResource(id = R.drawable.icon_feat_photo_blur_delete),
                        contentDescription = "제거",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(2.dp)
                            .clickableThrottle(true) { onDelete(index) }
                            .background(deleteBackground, CircleShape)
                            .padding(8.dp)
                            .size(8.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Draws a translucent header below the status bar with back at the start, the counter text centred
 * and the register action at the end.
 */
@Composable
fun TopOverlay(text: String, onBack: () -> Unit, onDone: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.6f))
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(start = 8.dp, end = 8.dp)
    ) {
        // The click modifier comes before the padding, so the touch area is 44 dp (10 + 24 + 10)
        // around the 24 dp icon.
        Icon(
            painter = painterResource(id = R.drawable.icon_feat_photo_chevron_left),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickableThrottle(true) { onBack() }
                .padding(10.dp)
                .size(24.dp),
            tint = AppTheme.colors.iconPrimary
        )
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(8.dp),
            color = Color.White,
            fontSize = 18.sp,
            lineHeight = 22.sp,
            style = AppTheme.typography.title
        )
        // Calls onDone with no argument; the caller decides what is registered.
        Text(
            text = "사진 등록",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickableThrottle(true) { onDone() }
                .padding(12.dp),
            color = "#6093FC".toColor(),
            style = AppTheme.typography.button
        )
    }
}

/**
 * Draws a tappable icon over a caption. The whole column is the click target and is at least 60 dp
 * wide.
 */
@Composable
fun IconMenu(painter: Painter, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .widthIn(min = 60.dp)
            .clickableThrottle(true) { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(top = 12.dp),
            tint = Color.White
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            style = AppTheme.typography.caption
        )
    }
}

// Dims everything around a frame of the given aspect ratio and reports the frame's bounds.
@Composable
fun MosaicSlider(value: Float, onValueChange: (Rect) -> Unit, color: Color, modifier: Modifier = Modifier) {
    var containerHeight by remember { mutableIntStateOf(0) }
    // Kept so the frame's bounds can be measured relative to this column rather than the root.
    var containerCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    Column(
        modifier = modifier.onGloballyPositioned { coordinates ->
            containerHeight = coordinates.size.height
            containerCoordinates = coordinates
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The frame's measured height in pixels, copied to the side boxes so they dim exactly the
        // band beside the frame.
        var frameHeight by remember { mutableIntStateOf(0) }
        // The top and bottom boxes share the leftover height equally, which centres the frame row
        // vertically.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(color)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(with(LocalDensity.current) { frameHeight.toDp() })
                    .background(color)
            )
            // The frame's height follows from its width and ratio: at value 0.75, a width of 300
            // px gives 400 px. The dim colour is painted through InvertedShape of the rounded
            // frame, so the outer corners are dimmed and the inside stays clear.
            Box(
                modifier = Modifier
                    .aspectRatio(value)
                    .onGloballyPositioned { coordinates ->
                        frameHeight = coordinates.size.height
                        // Nothing is reported until the column's coordinates have been captured.
                        // After that, every frame layout sends its bounds in the column's space.
                        containerCoordinates?.let { onValueChange(it.localBoundingBoxOf(coordinates)) }
                    }
                    .background(color, InvertedShape(RoundedCornerShape(8.dp)))
                    .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(8.dp))
            )
            // Mirrors the left box, so any width the frame leaves in the row is dimmed equally on
            // both sides.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(with(LocalDensity.current) { frameHeight.toDp() })
                    .background(color)
            )
        }
        // Mirrors the top box, so the band under the frame is dimmed the same way.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(color)
        )
    }
}
