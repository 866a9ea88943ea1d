package app.tracing

/** Marks on the span the moment a section of the screen's content has loaded. */
fun Span.onContentLoaded() = addEvent("content_loaded", System.currentTimeMillis(), SpanCallback.MILLISECOND)
