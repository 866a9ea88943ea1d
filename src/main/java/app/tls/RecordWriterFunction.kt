package app.tls

import card.scan.CardTextLine
import card.scan.CardTextParser
import okio.Buffer
import okio.BufferedSink
import app.io.buffer.writePacket

class RecordWriterFunction(
    val payload: Any,
    val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        // For kind 0 payload must be an Buffer; otherwise it must be a LineBaseline, or the cast
        // throws.
        return when (this.kind) {
            0 -> {
                val sink = p1 as BufferedSink
                sink.writePacket(payload as Buffer)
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
