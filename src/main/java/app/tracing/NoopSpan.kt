package app.tracing

object NoopSpan : Span {
    override fun setTag(key: String, value: String) {
    }

    override fun putMeta(value: Any, key: String) {
    }

    /**
     * Returns itself, so every descendant of a no-op span is this same object.
     */
    override fun startChild(operation: String, description: String): Span {
        return this
    }

    override fun finish(timeout: Boolean, the: Long?) {
    }

    override fun addEvent(key: String, at: Long, attribute: SpanCallback?) {
    }

    override fun onError(e: Throwable) {
    }
}
