package app.tracing

/**
 * Hands out managed spans by etag and exposes a root span.
 */
interface SpanProvider {
    fun startSpan(etag: String): ManagedSpan

    val rootSpan: ManagedSpan
}
