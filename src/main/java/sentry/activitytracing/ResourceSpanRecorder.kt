package sentry.activitytracing

import app.measure.MeasureResult
import io.sentry.ISpan
import io.sentry.Instrumenter
import io.sentry.SentryLongDate
import io.sentry.SpanStatus

/** Records [mr] and its children as nested spans under [parent]; a measure without an end is finished as deadline exceeded. */
fun recordSpanTree(parent: ISpan, mr: MeasureResult) {
    val span = parent.startChild("resource", mr.description, SentryLongDate(mr.startMilli * 1000000), Instrumenter.SENTRY)
    // Children are attached before this span finishes.
    mr.child.forEach {
        recordSpanTree(span, it)
    }
    val endMilli = mr.endMilli
    if (endMilli != null) {
        span.finish(SpanStatus.OK, SentryLongDate(endMilli * 1000000))
        return
    }
    // With no timestamp given, the span finishes at the time of this call.
    span.finish(SpanStatus.DEADLINE_EXCEEDED)
}
