package app.tracing

interface Span {
    fun setTag(key: String, value: String)

    fun putMeta(value: Any, key: String)

    fun startChild(operation: String, description: String): Span

    /**
     * Both arguments have defaults; trace calls finish with neither.
     */
    fun finish(timeout: Boolean = false, the: Long? = null)

    fun addEvent(key: String, at: Long, attribute: SpanCallback?)

    fun onError(e: Throwable)
}
