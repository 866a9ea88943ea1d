/*
 * Serializes a handshake signature into a sink. It writes the algorithm's hash and sign codes,
 * then a signature computed over the certificateChain handshake data, preceded by its size as a
 * Short.
 */
package app.tls

import io.ktor.network.tls.extensions.HashAndSign
import okio.BufferedSink
import app.io.buffer.readWith
import app.io.buffer.writeRange
import java.security.Signature

class SignatureWriter(
    private val algorithm: HashAndSign,
    private val certificateChain: AffiliateViewFunction,
    private val signature: Signature,
) : Function1<BufferedSink, Unit> {

    override fun invoke(p1: BufferedSink) {
        val sink = p1
        sink.L(algorithm.hash.code)
        sink.L(algorithm.sign.code)
        val digest = signature
        certificateChain.handshakeData.readWith(HeaderContent(digest, 0))
        // sign() throws SignatureException unless signature was initialized for signing before
        // this call.
        val bytes = digest.sign()!!
        sink.A0(bytes.size.toShort())
        sink.writeRange(bytes, 0, bytes.size)
    }
}
