package app.textscan

import com.google.android.gms.tasks.OnFailureListener
import ed0.a_2
import kotlinx.coroutines.CancellableContinuation
import ocr.RecognizedText
import kotlin.coroutines.resume

/** Logs a failed text recognition and resumes with no results. */
internal class TextFailure(
    private val continuation: CancellableContinuation<List<RecognizedText>>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        a_2.a.m(e)
        // Resumes with an empty list so the frame's barcode results are still combined and
        // returned.
        continuation.resume(emptyList())
    }
}
