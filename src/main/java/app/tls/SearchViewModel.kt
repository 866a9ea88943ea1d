package app.tls

import card.scan.CardTextLine
import okio.Buffer
import okio.BufferedSink
import app.io.buffer.bufferSize
import app.io.buffer.writePacket
import kotlin.math.hypot

/**
 * kind selects the branch, and p1 must match it: BufferedSink for 0, CardTextLine for anything else, or the
 * cast throws.
 */
class SearchViewModel(val kind: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (this.kind) {
            0 -> {
                val sink = p1 as BufferedSink
                // Empty certificate chain: a 3-byte length prefix followed by the (empty) chain.
                val chain = Buffer()
                val length = chain.bufferSize().toInt()
                // The length goes out as three bytes: bits 16-23 as a single byte, then the low 16
                // bits as a short.
                sink.L(((length ushr 16) and 0xFF).toByte())
                sink.A0((length and 0xFFFF).toShort())
                sink.writePacket(chain)
                Unit
            }
            else -> {
                val line = p1 as CardTextLine
                val bottomLeft = line.bottomLeft
                val topLeft = line.topLeft
                // Half the length of the line's left edge, e.g. topLeft (0,0) and bottomLeft (3,4)
                // give 2.5.
                hypot((bottomLeft.x - topLeft.x).toDouble(), (bottomLeft.y - topLeft.y).toDouble()).toFloat() / 2
            }
        }
    }
}
