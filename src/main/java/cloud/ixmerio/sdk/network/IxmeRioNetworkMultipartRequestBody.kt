/*
 * Decorates a request body so that each chunk written to the network is counted and reported; the
 * content type and length come straight from the wrapped body.
 */
package cloud.ixmerio.sdk.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Wraps an upload body and tells [listener] how many of its bytes have been written so far. */
internal class IxmeRioNetworkMultipartRequestBody(
    private val delegate: RequestBody,
    private val listener: Listener
) : RequestBody() {

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // This is -1 when the wrapped body's length is unknown, and it is passed on to the
        // listener unchanged.
        val total = contentLength()
        val countingSink = object : ForwardingSink(sink) {
            private var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onRequestProgress(written, total)
            }
        }.buffer()
        delegate.writeTo(countingSink)
        // The buffered wrapper holds bytes until it is flushed, so without this the last chunk
        // would reach neither the sink nor the listener.
        countingSink.flush()
    }
}
