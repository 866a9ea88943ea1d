package app.common.callback

import app.tracing.Span
import app.tracing.SpanCallback
import io.sentry.ISpan
import io.sentry.SpanStatus
import io.sentry.SentryLongDate
import metrics.recordTiming
import java.util.concurrent.CancellationException

class SpanAdapter(
	private val span: ISpan,
	val onFinish: () -> Unit = {}
) : Span {

	// Starts as OK so finish can tell whether anything changed the status.
	init {
		span.d(SpanStatus.OK)
	}

	override fun putMeta(value: Any, key: String) {
		span.b(value, "apiMeta")
	}

	override fun startChild(operation: String, description: String): Span {
		return SpanAdapter(span.c(operation, description))
	}

	override fun finish(cancelled: Boolean, dropIfLongerThan: Long?) {
		// An already finished span returns early, so onFinish is skipped on repeat calls.
		if (span.isFinished) return

		// Cancellation only replaces OK; an error status set by onError is kept.
		if (span.status == SpanStatus.OK && cancelled) {
			span.d(SpanStatus.CANCELLED)
		}

		// End timestamp in nanoseconds: span start plus the given milliseconds
		span.l(
			span.status, dropIfLongerThan?.let { dropMs ->
				SentryLongDate(span.A().e() + (dropMs * 1_000 * 1_000))
			}
		)
		onFinish()
	}

	override fun addEvent(key: String, timeMs: Long, callback: SpanCallback?) {
		span.recordTiming(key, timeMs, callback)
	}

	override fun onError(e: Throwable) = when (e) {
		is CancellationException -> {
			span.d(SpanStatus.CANCELLED)
		}

		else -> {
			span.r(e)
			span.d(SpanStatus.INTERNAL_ERROR)
		}
	}
}
