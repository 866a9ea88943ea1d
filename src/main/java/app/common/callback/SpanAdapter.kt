/*
 * Adapts a Sentry span to the app's Span interface, starting at OK so only an error or a
 * cancellation changes the outcome, and runs the optional callback after finishing.
 */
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

	init {
		span.status = SpanStatus.OK
	}

	override fun setTag(key: String, value: String) {
		span.setTag(key, value)
	}

	override fun putMeta(value: Any, key: String) {
		span.setData(key, value)
	}

	override fun startChild(operation: String, description: String): Span {
		// Children get the default no-op onFinish.
		return SpanAdapter(span.startChild(operation, description))
	}

	// Only the first call has an effect; durationMs 250 ends the span 250,000,000 ns after its
	// start, while null passes no end time.
	override fun finish(cancelled: Boolean, durationMs: Long?) {
		if (span.isFinished) return

		// Cancellation only replaces OK, so a status already set by onError is kept.
		if (span.status == SpanStatus.OK && cancelled) {
			span.status = SpanStatus.CANCELLED
		}

		// End timestamp in nanoseconds: span start plus the given milliseconds
		span.finish(
			span.status, durationMs?.let { ms ->
				SentryLongDate(span.startDate.nanoTimestamp() + (ms * 1_000 * 1_000))
			}
		)
		onFinish()
	}

	override fun addEvent(key: String, timeMs: Long, unit: SpanCallback?) {
		span.recordTiming(key, timeMs, unit)
	}

	override fun onError(e: Throwable) = when (e) {
		is CancellationException -> {
			span.status = SpanStatus.CANCELLED
		}

		else -> {
			span.throwable = e
			span.status = SpanStatus.INTERNAL_ERROR
		}
	}
}
