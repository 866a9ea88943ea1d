/*
 * Wraps a Sentry transaction as a managed root span whose flags live in the transaction's data, so
 * every tracer built for that transaction shares them. finish marks loading, records a time and
 * schedules a check that reports full display if nothing else has done so within 3 seconds.
 * discard makes that report once, and after it, new children are no-op spans.
 */
package app.common.callback

import app.tracing.ManagedSpan
import app.tracing.NoopSpan
import app.tracing.Span
import app.tracing.SpanCallback
import io.sentry.Sentry
import io.sentry.ITransaction
import io.sentry.SentryNanotimeDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import metrics.recordTiming

class TransactionTracer(
	private val transaction: ITransaction
) : ManagedSpan {
	/**
	 * Set by start and finish, and read by isRecording.
	 */
	private var isLoadResource: Boolean by TransactionProperty("is_load_resource", transaction)
	private var isCallFinish: Boolean by TransactionProperty("is_call_finish", transaction)
	private var isReportTTFD: Boolean by TransactionProperty("is_report_ttfd", transaction)

	override fun setTag(key: String, value: String) {
		transaction.setTag(key, value)
	}

	override fun putMeta(value: Any, key: String) {
		return transaction.setData(key, value)
	}

	override fun startChild(operation: String, description: String): Span {
		if (isReportTTFD) return NoopSpan
		return SpanAdapter(transaction.startChild(operation, description))
	}

	/**
	 * cancelled and durationMs are ignored, and a repeat call returns at once because the flag is
	 * stored on the transaction.
	 */
	override fun finish(cancelled: Boolean, durationMs: Long?) {
		if (isCallFinish) return
		isCallFinish = true

		start()
		putMeta(SentryNanotimeDate().nanoTimestamp(), "time_to_call_finish")
		// Force the full-display report if it has not happened 3 seconds later
		CoroutineScope(Dispatchers.IO).launch {
			delay(3000)
			// The report is forced only if this transaction is still the scope's current one and
			// discard has not run.
			val isCurrentTransactionFinished =
				Sentry.getCurrentScopes().transaction == transaction && !isReportTTFD
			if (isCurrentTransactionFinished) {
				setTag("force_ttfd_reported", "true")
				discard()
			}
		}
	}

	override fun isRecording(): Boolean {
		return isLoadResource
	}

	override fun start() {
		isLoadResource = true
	}

	override fun end() {
		// no-op
	}

	override fun discard() {
		// Sets the flag before Sentry.reportFullyDisplayed(), so a repeat discard or the delayed check does nothing.
		if (!isReportTTFD && Sentry.getCurrentScopes().transaction == transaction) {
			isReportTTFD = true
			Sentry.reportFullyDisplayed()
		}
	}

	override fun addEvent(key: String, timeMs: Long, unit: SpanCallback?) {
		transaction.recordTiming(key, timeMs, unit)
	}

	override fun onError(e: Throwable) {
		// no-op
	}
}
