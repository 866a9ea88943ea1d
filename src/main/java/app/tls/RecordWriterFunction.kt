package app.tls

import card.scan.CardTextLine
import card.scan.CardTextParser
import dc0.a_2
import dc0.j_2
import app.io.buffer.b_2

class RecordWriterFunction(
    val payload: Any,
    val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        // For kind 0 payload must be an a_2; otherwise it must be a LineBaseline, or the cast
        // throws.
        return when (this.kind) {
            0 -> {
                val sink = p1 as j_2
                b_2.c(sink, payload as a_2)
                Unit
            }
            else -> {
                val line = p1 as CardTextLine
                // Dot product of topLeft with the baseline.
                line.topLeft.dot((payload as CardTextParser.LineBaseline).baseline)
            }
        }
    }
}
