package app.tls

import okio.BufferedSink
import app.io.buffer.b_2
import app.io.buffer.d_2
import java.security.Signature

class SignatureWriter(
    private val algorithm: jb0.b_2,
    private val certificateChain: AffiliateViewFunction,
    private val signature: Signature,
) : Function1<BufferedSink, Unit> {

    override fun invoke(p1: BufferedSink) {
        val sink = p1
        sink.L(algorithm.a.b)
        sink.L(algorithm.b.b)
        val digest = signature
        // The handshake data must be fed into the signature before sign() runs.
        d_2.c(certificateChain.handshakeData, HeaderContent(digest, 0))
        val bytes = digest.sign()!!
        // A two-byte length prefix goes out first, then the signature bytes.
        sink.A0(bytes.size.toShort())
        b_2.a(sink, bytes, 0, bytes.size)
    }
}
