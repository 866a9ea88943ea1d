package app.tracing

/**
 * The unit of a value recorded on a span (see metrics.recordTiming).
 */
enum class SpanCallback {
    MILLISECOND,
    SECOND,
    RATIO,
    PERCENT,
}
