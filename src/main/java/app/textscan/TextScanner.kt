/*
 * Processes camera frames using ML Kit recognition results. Each frame's data is first filtered to
 * the on-screen crop rectangle, and then each configured regex claims at most one recognized text.
 * The matches are published through state flows, and unclaimed texts choose the toast message.
 * When enough frames match every pattern, the frame is rotated and cropped. It is saved both as-is
 * and with unclaimed texts blacked out, and a ResultEvent carrying the cache URIs and matched
 * strings is emitted. cropRect, viewSize and contextRef are set from outside and must hold real
 * values before saving can happen.
 */
package app.textscan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.SizeF
import app.media.crop
import app.media.rotate
import app.media.saveBitmapToCache
import app.media.scaleRect
import app.media.translateRect
import app.navigation.ResultEvent
import androidx.camera.core.ImageProxy
import androidx.camera.core.ExperimentalGetImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ocr.RecognizedData
import ocr.Text as RecognizedText
import screen.ScreenContext
import screen.ScreenViewModel

class TextScanner(screenContext: ScreenContext) : ScreenViewModel(screenContext) {
    var cropRect: RectF? = null
    /**
     * Options come from the screen's handle. Missing keys fall back to these defaults: overlay
     * off, aspect ratio 1.5, threshold 5, fail limit 3, and no patterns or messages.
     */
    val overlayEnabled = (screenContext.handle["enableOverlay"] as Boolean?) == true
    val aspectRatio = (screenContext.handle["aspectRatio"] as Float?) ?: 1.5f
    /**
     * Saving runs only when the collected count equals this value exactly. With 5, the fifth fully
     * matched frame saves, and later matching frames are added to the list without saving again.
     */
    val frameThreshold = (screenContext.handle["threshold"] as Int?) ?: 5
    var allowMultiple = false
    val failLimit = (screenContext.handle["failLimit"] as Int?) ?: 3
    var frameCounter = 0
    /**
     * Held weakly; while it is empty or cleared, matched frames are still collected but nothing is
     * saved or emitted.
     */
    var contextRef = WeakReference<Context?>(null)
    val regexPatterns = (screenContext.handle["regexList"] as List<String>?) ?: listOf()
    val regexMessages = (screenContext.handle["regexToToastMessage"] as Map<String, String>?) ?: mapOf()

    val resultState = MutableStateFlow<RecognizedData?>(null)
    val collectedResults = mutableListOf<RecognizedData>()
    /**
     * Holds one entry per regex pattern, in pattern order, with null where the pattern matched
     * nothing in the frame.
     */
    val matchedTextsState = MutableStateFlow<List<String?>>(listOf())
    val toastState = MutableStateFlow<String?>(null)

    /**
     * Preview size in view pixels; both the crop filtering and the saved-image rectangle divide by
     * it.
     */
    var viewSize = SizeF(0f, 0f)

    // ML Kit
    val textRecognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * Only CODE 128 barcodes are detected.
     */
    val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_CODE_128).build()
    )

    val screenHelper = ImageAnalysisListener(screenContext, this)

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    suspend fun processImage(imageProxy: ImageProxy) {
        val recognizedData = imageProxy.image?.let { mediaImage ->
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)

            // coroutineScope returns only after every coroutine started inside it has completed,
            // so recognizedData is final here.
            coroutineScope { processFrameLambda(this@TextScanner, inputImage, imageProxy) }
        }

        // Returns null when cropRect is unset, which leads to the early return below.
        val filteredRecognizedData =
            recognizedData?.crop(this@TextScanner)

        resultState.value = filteredRecognizedData

        if (filteredRecognizedData == null) {
            toastState.value = null
            return
        }

        val uprightHeight = filteredRecognizedData.uprightHeight
        val recognizedData2 = filteredRecognizedData.recognizedText
        // Each pattern claims the first still unclaimed text it matches
        val matchedIndices = mutableListOf<Int?>()
        // Pattern order decides ties. If texts t0 and t1 both match pattern A, A takes t0, and a
        // later pattern can still claim t1. A pattern with no free match records null.
        val mutableList = recognizedData2.indices.toMutableList()
        for (element in this.regexPatterns) {
            val regex = element.toRegex()
            val index = mutableList.firstOrNull { regex.matches(recognizedData2[it].text) }
            if (index != null) {
                mutableList.remove(index)
            }
            matchedIndices.add(index)
        }
        val list: List<RecognizedText?> = matchedIndices.map { index -> index?.let { recognizedData2[it] } }

        val list2 = list.filterNotNull()
        val indices = matchedIndices.filterNotNull().toSet()
        // Texts that no pattern claimed; they feed the toast check and the masking below.
        val list3 = recognizedData2.filterIndexed { index, _ -> !indices.contains(index) }

        // The first regexMessages key, in map iteration order, that fully matches an unclaimed
        // text gives the toast. Otherwise, if cropping dropped some texts (the unfiltered list is
        // longer than the filtered one), a fixed message asks for the whole card; if not, the
        // toast is cleared.
        toastState.value = regexMessages.entries.firstOrNull { (string, _) ->
            val regex = string.toRegex()
            list3.any { regex.matches(it.text) }
        }?.value
            ?: if (recognizedData!!.recognizedText.size > recognizedData2.size) "잘리는 부분 없이 신분증 전체를 촬영해주세요" else null

        // A frame counts only when exactly one object lies inside the crop, unless allowMultiple
        // is set.
        val isRecognizeSuccess = filteredRecognizedData.recognizedObj.size == 1 || allowMultiple
        matchedTextsState.value = list.map { it?.text }
        if (isRecognizeSuccess) {
            // Every pattern must have claimed a text, because list2 has dropped the null slots.
            if (list2.size == regexPatterns.size) {
                collectedResults.add(filteredRecognizedData)

                if (collectedResults.size == frameThreshold) {
                    cropRect?.let { cropRect ->
                        contextRef.get()?.let { context ->
                            val scale = uprightHeight.toFloat() / viewSize.height
                            // The shift centers the scaled view on the image. For example, an
                            // upright width of 1080 with a view width of 480 at scale 2 gives 540
                            // - 480 = 60.
                            val translatedRect = cropRect
                                .scaleRect(scale, 0f, 0f)
                                .translateRect(
                                    filteredRecognizedData.uprightWidth / 2f - viewSize.width * scale / 2f,
                                    uprightHeight / 2f - viewSize.height * scale / 2f
                                )
                            // Rotated so that the bitmap's pixels line up with the upright
                            // dimensions used for the rectangle above.
                            val originBitmap = imageProxy.toBitmap().rotate(imageProxy.imageInfo.rotationDegrees.toFloat())
                            val croppedBitmap = originBitmap
                                .crop(Rect().also { translatedRect.roundOut(it) })

                            // Black out every text that no pattern claimed
                            val maskedBitmap = originBitmap.let { bitmap ->
                                bitmap.config?.let { config ->
                                    val bitmap1 =
                                        Bitmap.createBitmap(
                                            bitmap.width,
                                            bitmap.height,
                                            config
                                        )
                                    val paint = Paint().apply {
                                        color = Color.BLACK
                                    }
                                    with(Canvas(bitmap1)) {
                                        // The frame is drawn first so that the black rectangles
                                        // land on top of it.
                                        drawBitmap(bitmap, 0f, 0f, null)
                                        list3.forEach {
                                            drawRect(it.rect, paint)
                                        }
                                    }

                                    bitmap1
                                } ?: bitmap
                            }
                                .crop(Rect().also { translatedRect.roundOut(it) })

                            // Each URI is turned into a string only when saving returned one.
                            val imageUri = croppedBitmap.saveBitmapToCache(context)
                            val maskedUri = maskedBitmap.saveBitmapToCache(context)

                            emit(
                                ResultEvent(
                                    mapOf(
                                        "image" to imageUri?.toString(),
                                        "imageMasked" to maskedUri?.toString(),
                                        "resultList" to list2.map { it.text },
                                        "isFail" to false,
                                    ) as Map<String, Any>
                                )
                            )
                            imageProxy.close()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs processImage for one frame and then closes that frame; imageProxy must be non-null.
     */
    class ScanJob(
        val scanner: TextScanner,
        val imageProxy: ImageProxy?
    ) {
        suspend fun invokeSuspend() {
            scanner.processImage(imageProxy!!)
            imageProxy.close()
        }
    }

    companion object {
        /**
         * Keeps only the texts and objects whose rectangles, once mapped into view coordinates,
         * lie wholly inside cropRect. Returns null when no cropRect is set.
         */
        private fun RecognizedData.crop(
            scanner: TextScanner
        ): RecognizedData? =
            scanner.cropRect?.let { cropRect ->
                val viewSize = scanner.viewSize
                val scale = computeScale(viewSize.width, viewSize.height)
                // Compares aspect ratios to put the overflow on one axis. An upright image of
                // 1080×1920 (0.5625) in an 1080×1800 view (0.6) puts it on width as scale*1080 -
                // 1080; otherwise it goes on height.
                val translate: SizeF = uprightWidth.toFloat()
                    .div(uprightHeight)
                    .takeIf { it <= (viewSize.width / viewSize.height) }
                    ?.let {
                        SizeF(scale * uprightWidth - viewSize.width, 0f)
                    } ?: let {
                    SizeF(0f, scale * uprightHeight - viewSize.height)
                }
                RecognizedData(
                    width = width,
                    height = height,
                    rotation = rotation,
                    recognizedText = recognizedText.filter {
                        RectF(it.rect).isWithinBounds(
                            scale = scale,
                            translate = translate,
                            cropRect = cropRect
                        )
                    },
                    recognizedObj = recognizedObj.filter {
                        RectF(it.rect).isWithinBounds(
                            scale = scale,
                            translate = translate,
                            cropRect = cropRect
                        )
                    },
                )
            }

        private fun RectF.isWithinBounds(
            scale: Float,
            translate: SizeF,
            cropRect: RectF
        ): Boolean {
            // The rect is scaled, then shifted back by half the overflow, so the excess is split
            // equally on both sides. RectF.contains requires the whole rect inside cropRect, so a
            // text that crosses its edge is dropped.
            val rect = scaleRect(scale, 0f, 0f).translateRect(
                -translate.width / 2f,
                -translate.height / 2f
            )

            return cropRect.contains(rect)
        }
    }
}
