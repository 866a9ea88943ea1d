/*
 * Success callback for ML Kit text recognition. It converts each line of every block into
 * recognized text with its bounding box, then resumes the waiting coroutine with all of them,
 * block by block.
 */
package app.textscan

import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import ocr.Text as RecognizedText
import kotlin.coroutines.resume

internal class TextSuccess(
    private val continuation: CancellableContinuation<List<RecognizedText>>,
) : (Text) -> Unit {
    override fun invoke(textResult: Text) {
        val c = ArrayList<RecognizedText>()
        for (block in textResult.textBlocks) {
            val c2 = ArrayList<RecognizedText>()
            for (line in block.lines) {
                val boundingBox = line.boundingBox
                // Lines without a bounding box are skipped rather than given a placeholder
                // rectangle.
                val recognizedText = if (boundingBox != null) {
                    RecognizedText(text = line.text, rect = boundingBox)
                } else {
                    null
                }
                if (recognizedText != null) {
                    c2.add(recognizedText)
                }
            }
            c.addAll(c2)
        }
        continuation.resume(c)
    }
}
