package app.textscan

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber
import kotlinx.coroutines.CancellableContinuation
import ocr.Text as RecognizedText
import kotlin.coroutines.resume

/** Logs a failed text recognition and resumes with no results. */
internal class TextFailure(
    private val continuation: CancellableContinuation<List<RecognizedText>>,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e)
        // Resumes with an empty list so the frame's barcode results are still combined and
        // returned.
        continuation.resume(emptyList())
    }
}
