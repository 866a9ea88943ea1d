/*
 * Operations every span supports: tags, metadata, children, timed events, errors, and finishing
 * with optional cancellation and duration.
 */
package app.tracing

interface Span {
    fun setTag(key: String, value: String)

    fun putMeta(value: Any, key: String)

    fun startChild(operation: String, description: String): Span

    fun finish(cancelled: Boolean = false, durationMs: Long? = null)

    fun addEvent(key: String, timeMs: Long, unit: SpanCallback?)

    fun onError(e: Throwable)
}
