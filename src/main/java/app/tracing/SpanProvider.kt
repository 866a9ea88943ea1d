package app.tracing

/**
 * Hands out managed spans by name and exposes a root span.
 */
interface SpanProvider {
    fun startSpan(name: String): ManagedSpan

    val rootSpan: ManagedSpan
}
