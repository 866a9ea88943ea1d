/*
 * Prepares a finished story for saving by rasterizing the overlay graphics layer into a PNG, then
 * turning the chosen background into a file-backed source. A local image is decoded at reduced
 * size and drawn, with its transform, on a 720x1280 canvas over a vertical gradient built from its
 * own top and bottom colors, then written as JPEG. A local video goes through the exporter and
 * then gets a thumbnail, and remote media is wrapped unchanged. Outputs go to fixed constructor
 * files, so each call overwrites the last call's files.
 */
package app.backgroundrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.exifinterface.media.ExifInterface
import app.media.rotate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import story.MediaTransform
import story.MediaType2
import story.editor.StoryMediaSource
import java.io.File
import java.io.InputStream

class BackgroundProcessor(
    private val context: Context,
    val overlayGraphicsLayer: GraphicsLayer,
    private val overlayFile: File,
    private val backgroundFile: File,
    private val videoBackgroundFile: File,
    private val videoThumbnailFile: File,
    private val videoCompressor: VideoExporter,
) {
    /**
     * Built once per instance; drawing is delegated to ContentDrawer, which receives this
     * processor.
     */
    val drawModifier: Modifier = Modifier.drawWithContent(ContentDrawer(this))

    //다 이미지로 만들어서 배경 기본 이미지 경로 / 비디오인 경우 vidoe 전용
    suspend fun processSource(
        source: StoryMediaSource,
        mediaTransform: MediaTransform,
        isBackgroundMuted: Boolean,
    ): Pair<String, story.StoryMediaSource> {
        // The layer is rasterized before switching dispatchers, so only PNG compression and the
        // file write run on IO; PNG ignores the quality value.
        val overlayBitmap = overlayGraphicsLayer.toImageBitmap().asAndroidBitmap()
        withContext(Dispatchers.IO) {
            overlayFile.outputStream().use { output ->
                overlayBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
        }
        // Only local media is re-rendered; isBackgroundMuted reaches resolveMedia as allowVideo
        // and from there the exporter's muteAudio.
        val background = when (source) {
            is StoryMediaSource.LocalMedia -> resolveMedia(source, mediaTransform, isBackgroundMuted)
            is StoryMediaSource.RemoteMedia -> story.StoryMediaSource.Remote(source.media)
        }
        return overlayFile.absolutePath to background
    }

    //이미지 준비
    private suspend fun resolveMedia(
        media: StoryMediaSource.LocalMedia,
        transform: MediaTransform,
        allowVideo: Boolean,
    ): story.StoryMediaSource {
        return when (media.type) {
            MediaType2.IMAGE -> {
                val gradient = withContext(Dispatchers.IO) {
                    // Passing the user's zoom lets decodeScaledBitmap choose a coarser sample size
                    // when the image will be drawn smaller.
                    val bitmap = decodeScaledBitmap(media.uri, transform.scale)
                    try {
                        val colors = bitmap.sampleColors()
                        val width = 720f
                        val height = 1280f
                        val canvasBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(canvasBitmap)

                        val gradientPaint = Paint().apply {
                            shader = LinearGradient(
                                0f,
                                0f,
                                0f,
                                height,
                                colors.topColor,
                                colors.bottomColor,
                                Shader.TileMode.CLAMP,
                            )
                        }
                        canvas.drawRect(0f, 0f, width, height, gradientPaint)

                        // Fit-inside, then zoom: a 1080x1920 bitmap gets min(720/1080, 1280/1920)
                        // = 0.667, so at scale 1.5 it is drawn 1080x1920, overflowing the canvas;
                        // offsets are canvas fractions, so offsetX 0.1 moves centerX from 360 to
                        // 432.
                        val baseFitScale = minOf(
                            width / bitmap.width,
                            height / bitmap.height,
                        )
                        val drawnWidth = bitmap.width * baseFitScale * transform.scale
                        val drawnHeight = bitmap.height * baseFitScale * transform.scale
                        val centerX = width / 2f + transform.offsetX * width
                        val centerY = height / 2f + transform.offsetY * height
                        val dst = RectF(
                            centerX - (drawnWidth / 2f),
                            centerY - (drawnHeight / 2f),
                            centerX + (drawnWidth / 2f),
                            centerY + (drawnHeight / 2f),
                        )
                        // Rotating after the gradient keeps the backdrop axis-aligned, and
                        // pivoting on the image center turns dst in place.
                        canvas.rotate(transform.rotationDegrees, centerX, centerY)
                        canvas.drawBitmap(
                            bitmap,
                            null,
                            dst,
                            Paint(Paint.FILTER_BITMAP_FLAG),
                        )

                        backgroundFile.outputStream().use { output ->
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 95, output)
                        }
                        backgroundFile.absolutePath
                    } finally {
                        // Runs even if drawing or the write throws, releasing the decoded source
                        // bitmap.
                        bitmap.recycle()
                    }
                }
                // Image backgrounds carry no thumbnail path.
                val thumbnail = null

                story.StoryMediaSource.LocalFile(
                    path = gradient,
                    type = MediaType2.IMAGE,
                    thumbnailPath = thumbnail,
                )
            }

            MediaType2.VIDEO -> {
                // The exporter's return value is the output video path used below.
                val compressedVideo = videoCompressor.MediaTransformer(
                    sourceUri = media.uri,
                    outputFile = videoBackgroundFile,
                    muteAudio = allowVideo,
                    transform,
                )
                // The thumbnail is taken from the exported video, not the source uri, on the IO
                // dispatcher.
                val thumbnail = withContext(Dispatchers.IO, VideoThumbnailJob(compressedVideo, videoThumbnailFile))

                story.StoryMediaSource.LocalFile(
                    path = compressedVideo,
                    type = MediaType2.VIDEO,
                    thumbnailPath = thumbnail,
                )
            }
        }
    }


    fun decodeScaledBitmap(uri: Uri, scale: Float): Bitmap {
        // The first pass reads only dimensions; the stream is reopened for EXIF and again for
        // decoding because a consumed content stream cannot be rewound.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        openStream(uri).use { input ->
            BitmapFactory.decodeStream(input, null, bounds)
        }
        // Zero bounds mean the data could not be parsed, so this throws IllegalStateException.
        check(bounds.outWidth > 0 && bounds.outHeight > 0) { "배경 이미지를 열 수 없어요." }
        val exif = openStream(uri).use { input -> ExifInterface(input) }
        // A 90 or 270 degree EXIF rotation swaps stored width and height, so the fit uses the
        // displayed orientation.
        val rotatedSize = exif.rotationDegrees % 180 != 0
        val fitScale = minOf(
            720f / (if (rotatedSize) bounds.outHeight else bounds.outWidth),
            1280f / (if (rotatedSize) bounds.outWidth else bounds.outHeight),
        ) * scale
        // Doubles while one more halving still keeps the image at or above target: a 4000x3000
        // photo at scale 1 has fitScale 0.18, giving 2, then 4, and stops at 0.18*4*2 = 1.44,
        // decoding near 1000x750.
        var sampleSize = 1
        while (fitScale * sampleSize * 2f <= 1f) {
            sampleSize *= 2
        }
        val decoded = openStream(uri).use { input ->
            BitmapFactory.decodeStream(
                input,
                null,
                BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                },
            )
        } ?: error("배경 이미지를 열 수 없어요.")
        // BitmapFactory leaves pixels in stored orientation, so the EXIF rotation and flip flag
        // are handed to rotate afterwards.
        return decoded.rotate(exif.rotationDegrees.toFloat(), exif.isFlipped)
    }

    private fun openStream(uri: Uri): InputStream {
        // A null stream becomes an IllegalStateException with the same message as the decode
        // failures.
        return checkNotNull(context.contentResolver.openInputStream(uri)) { "배경 이미지를 열 수 없어요." }
    }
}
