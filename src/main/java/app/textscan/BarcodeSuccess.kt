/*
 * Success callback for a barcode scan that resumes the waiting coroutine with one recognized
 * object per barcode, in the scanner's order.
 */
package app.textscan

import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.CancellableContinuation
import ocr.Obj as RecognizedObj
import kotlin.coroutines.resume

internal class BarcodeSuccess(
    private val continuation: CancellableContinuation<List<RecognizedObj>>,
) : (List<Barcode>) -> Unit {
    override fun invoke(list: List<Barcode>) {
        val c = ArrayList<RecognizedObj>()
        for (barcode in list) {
            c.add(RecognizedObj(barcode.boundingBox!!))
        }
        // An empty barcode list resumes with an empty list.
        continuation.resume(c)
    }
}
