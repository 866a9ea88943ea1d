/*
 * A ManagedSpan that records nothing: start, end, discard, tagging, metadata, errors, events and
 * finish are all ignored, and isRecording reports false.
 */
package app.tracing

object ActiveSpan : ManagedSpan {
    override fun start() {
        // no-op
    }

    override fun end() {
        // no-op
    }

    override fun discard() {
        // no-op
    }

    override fun isRecording(): Boolean = false

    override fun setTag(key: String, value: String) {
        // no-op
    }

    override fun onError(e: Throwable) {
        // no-op
    }
    override fun putMeta(value: Any, key: String) {
        // no-op
    }

    /**
     * Children come from NoopSpan, which returns itself, so anything traced beneath this span is
     * also dropped.
     */
    override fun startChild(operation: String, description: String): Span {
        return NoopSpan.startChild(operation, description)
    }

    override fun finish(cancelled: Boolean, durationMs: Long?) {
        // no-op
    }

    override fun addEvent(key: String, timeMs: Long, unit: SpanCallback?) {
        // no-op
    }
}
