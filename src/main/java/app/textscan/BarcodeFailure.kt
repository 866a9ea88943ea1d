package app.textscan

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber
import kotlinx.coroutines.CancellableContinuation
import ocr.Obj as RecognizedObj
import kotlin.coroutines.resume

/** Logs a failed barcode scan and resumes with no results. */
internal class BarcodeFailure(
    private val continuation: CancellableContinuation<List<RecognizedObj>>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e)
        // Resumes with an empty list so the frame's text result is still combined and returned.
        continuation.resume(emptyList())
    }
}
