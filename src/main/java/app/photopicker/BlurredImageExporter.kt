/*
 * Renders the blur editor's pages into saved images. Each page's photo is decoded and turned
 * upright by its EXIF rotation. Its blurred areas are then painted on as rounded patches cut from
 * a blurred copy, and the result is optionally cropped to the frame and saved to the cache. Editor
 * rectangles are mapped into bitmap pixels through the canvas from fitContext, after the page's
 * zoom and pan are undone. All results are emitted as the view model's result under "images".
 */
package app.photopicker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import app.media.blur
import app.media.crop
import app.media.decodeSampledBitmap
import app.media.fitContext
import app.media.getExifRotation
import app.media.rotate
import app.media.saveBitmapToCache
import app.media.scaleRect
import app.media.translateRect
import app.navigation.ResultEvent

/**
 * 블러 이미지 저장
 */
internal class BlurredImageExporter(
    private val viewModel: BlurEditorViewModel,
    private val context: android.content.Context,
    private val centerX: Float,
    private val centerY: Float,
    private val cropArea: androidx.compose.ui.geometry.Rect?,
) {
    fun export() {
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            // One paint with a 24 px normal blur mask is shared by every patch of every page.
            maskFilter = android.graphics.BlurMaskFilter(24f, android.graphics.BlurMaskFilter.Blur.NORMAL)
        }
        // mapNotNull leaves out any page whose bitmap fails to decode, so the result can be
        // shorter than the page list.
        val results = viewModel.imageItems.value.mapNotNull { entry ->
            val uri = entry.image
            uri.decodeSampledBitmap(context)
                ?.let { it.rotate(entry.image.getExifRotation(context)) }
                ?.let { bitmap ->
                    val blurredBitmap = bitmap.blur(24)
                    // Fitted to centerX by centerY, which receive the image rect's width and
                    // height, so toImageRect can map editor coordinates to bitmap pixels.
                    val canvas = bitmap.fitContext(centerX, centerY)
                    // Patches are painted onto this mutable copy, so bitmap and blurredBitmap stay
                    // untouched as sources.
                    val outputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)!!
                    val bitmapCanvas = Canvas(outputBitmap)

                    entry.blurredImages.values.forEach { state ->
                        val rect = canvas.toImageRect(state.getRect().toAndroidRectF())
                        val intBounds = Rect()
                        rect.roundOut(intBounds)

                        val imageBounds = Rect(0, 0, bitmap.width, bitmap.height)
                        val intersection = Rect(intBounds).apply {
                            // Areas wholly outside the image, or with an empty overlap, are
                            // skipped. Bounds (-10,0,50,40) on a 100x100 image give an
                            // intersection of (0,0,50,40).
                            if (!intersect(imageBounds) || width() <= 0 || height() <= 0) return@forEach
                        }

                        val cropped = blurredBitmap.crop(intersection)
                        val target = Bitmap.createBitmap(
                            intBounds.width(),
                            intBounds.height(),
                            Bitmap.Config.ARGB_8888
                        )
                        val targetCanvas = Canvas(target)

                        // The overlap is placed at its offset inside the full bounds so the patch
                        // lines up; in the example above it lands at x 10.
                        targetCanvas.drawBitmap(
                            cropped,
                            (intersection.left - intBounds.left).coerceAtLeast(0).toFloat(),
                            (intersection.top - intBounds.top).coerceAtLeast(0).toFloat(),
                            null
                        )

                        // Half the shorter side turns the rounded rect into a circle for a square
                        // area; a 64x40 area gives radius 20, a pill shape.
                        val radius =
                            (minOf(target.width, target.height) / 2f).also {
                                targetCanvas.clipPath(
                                    Path().apply {
                                        addRoundRect(
                                            0f,
                                            0f,
                                            target.width.toFloat(),
                                            target.height.toFloat(),
                                            it,
                                            it,
                                            Path.Direction.CW
                                        )
                                    }
                                )
                            }
                        // Saving and restoring around the clip keeps each area's rounded clip from
                        // limiting the next area.
                        val saveCount = bitmapCanvas.save()
                        bitmapCanvas.clipPath(
                            Path().apply {
                                addRoundRect(
                                    intBounds.left.toFloat(),
                                    intBounds.top.toFloat(),
                                    intBounds.right.toFloat(),
                                    intBounds.bottom.toFloat(),
                                    radius,
                                    radius,
                                    Path.Direction.CW
                                )
                            }
                        )
                        bitmapCanvas.drawBitmap(
                            target,
                            intBounds.left.toFloat(),
                            intBounds.top.toFloat(),
                            paint
                        )
                        bitmapCanvas.restoreToCount(saveCount)
                    }

                    cropArea?.let { region ->
                        val scale = 1 / entry.blurJobs.animatable.value
                        val rect = region.toAndroidRectF().translateRect(
                            -entry.blurJobs.sizeState.value.x * scale,
                            -entry.blurJobs.sizeState.value.y * scale
                        )
                        val zoomedCrop = rect.scaleRect(scale, rect.centerX(), rect.centerY())
                        val bounds = Rect()
                        canvas.toImageRect(zoomedCrop).roundOut(bounds)
                        // If crop yields null, the page falls through and is saved uncropped.
                        outputBitmap.crop(bounds)?.let { croppedBitmap ->
                            return@mapNotNull croppedBitmap.saveBitmapToCache(context)
                        }
                    }

                    outputBitmap.saveBitmapToCache(context)
                }
        }

        // A single event carries the results of all pages, in page order.
        viewModel.emit(ResultEvent(mapOf("images" to results)))
    }
}
