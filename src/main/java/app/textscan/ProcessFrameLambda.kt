/*
 * Combines the ML Kit text recognition and barcode scanning results for one camera frame into a
 * single recognized-data value. Each task's listeners resume their own inner continuation, with an
 * empty list on failure. A launched coroutine awaits both tasks and then resumes the outer
 * continuation.
 */
package app.textscan

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ocr.RecognizedData
import ocr.Obj as RecognizedObj
import ocr.Text as RecognizedText
import kotlin.coroutines.resume

/** Runs text recognition and barcode scanning on one frame in parallel and combines both results. */
internal suspend fun CoroutineScope.processFrameLambda(
    scanner: TextScanner,
    input: InputImage,
    image: ImageProxy,
): RecognizedData = suspendCancellableCoroutine { continuation ->
    val textDeferred = async {
        // Registering both listeners means this inner suspension ends on either success or failure
        // of the task.
        suspendCancellableCoroutine<List<RecognizedText>> { textContinuation ->
            scanner.textRecognizer.process(input)
                .addOnSuccessListener(TextSuccess(textContinuation))
                .addOnFailureListener(TextFailure(textContinuation))
        }
    }
    val barcodeDeferred = async {
        suspendCancellableCoroutine<List<RecognizedObj>> { barcodeContinuation ->
            scanner.barcodeScanner.process(input)
                .addOnSuccessListener(BarcodeSuccess(barcodeContinuation))
                .addOnFailureListener(BarcodeFailure(barcodeContinuation))
        }
    }
    // The outer continuation resumes only after both lists are ready. Text is awaited first, but
    // both tasks are already running concurrently.
    launch {
        val width = input.width
        val height = input.height
        val rotationDegrees = image.imageInfo.rotationDegrees
        val textScanResult = textDeferred.await()
        val barcodeScanResult = barcodeDeferred.await()
        continuation.resume(RecognizedData(width, height, rotationDegrees, textScanResult, barcodeScanResult))
    }
}
