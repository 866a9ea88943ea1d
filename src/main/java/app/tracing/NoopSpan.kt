/*
 * A Span that ignores every call.
 */
package app.tracing

object NoopSpan : Span {
    override fun setTag(key: String, value: String) {
    }

    override fun putMeta(value: Any, key: String) {
    }

    /**
     * Returning itself means whole trees of child spans collapse into this single object.
     */
    override fun startChild(operation: String, description: String): Span {
        return this
    }

    override fun finish(cancelled: Boolean, durationMs: Long?) {
    }

    override fun addEvent(key: String, timeMs: Long, unit: SpanCallback?) {
    }

    override fun onError(e: Throwable) {
    }
}
