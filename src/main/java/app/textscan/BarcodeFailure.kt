package app.textscan

import com.google.android.gms.tasks.OnFailureListener
import ed0.a_2
import kotlinx.coroutines.CancellableContinuation
import ocr.RecognizedObj
import kotlin.coroutines.resume

/** Logs a failed barcode scan and resumes with no results. */
internal class BarcodeFailure(
    private val continuation: CancellableContinuation<List<RecognizedObj>>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        a_2.a.m(e)
        // Resumes with an empty list so the frame's text result is still combined and returned.
        continuation.resume(emptyList())
    }
}
