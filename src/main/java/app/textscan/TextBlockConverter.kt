/*
 * Success callback for ML Kit text recognition. It flattens every block's lines, in block order
 * and then line order, into card text lines, and resumes the waiting coroutine with them.
 */
package app.textscan

import card.scan.CardPoint
import card.scan.CardTextLine
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Turns recognized text into lines described by their first, second and fourth corner points. */
internal class TextBlockConverter(
    private val continuation: CancellableContinuation<List<CardTextLine>>,
) : (Text) -> Unit {
    override fun invoke(textResult: Text) {
        val c = ArrayList<CardTextLine>()
        for (block in textResult.textBlocks) {
            val c2 = ArrayList<CardTextLine>()
            for (line in block.lines) {
                // Only lines with exactly four corner points are used
                val cornerPoints = line.cornerPoints?.takeIf { it.size == 4 }
                val cardTextLine = if (cornerPoints != null) {
                    // Integer pixel corners become float points, and index 2 is not passed. For
                    // example, corners (0,0), (10,0), (10,5), (0,5) give (0,0), (10,0) and (0,5).
                    CardTextLine(
                        line.text,
                        CardPoint(cornerPoints[0].x.toFloat(), cornerPoints[0].y.toFloat()),
                        CardPoint(cornerPoints[1].x.toFloat(), cornerPoints[1].y.toFloat()),
                        CardPoint(cornerPoints[3].x.toFloat(), cornerPoints[3].y.toFloat()),
                    )
                } else {
                    // Lines with null corners or a corner count other than four yield null and are
                    // dropped, so a block may add no lines.
                    null
                }
                if (cardTextLine != null) {
                    c2.add(cardTextLine)
                }
            }
            c.addAll(c2)
        }
        continuation.resume(c)
    }
}
