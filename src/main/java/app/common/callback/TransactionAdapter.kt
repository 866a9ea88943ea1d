/*
 * Wraps a Sentry transaction so that it acts as a ManagedSpan through its TransactionTracer.
 * Between start and finish, each network request reported by the notifier becomes a finished child
 * span. Adding and removing the listener are launched on a scope built from the holder's primary
 * context, so both happen after start and finish return.
 */
package app.common.callback

import app.flow2.ContextHolder
import app.network.tracing.NetworkSpanBuilder
import app.network.tracing.NetworkSpanListener
import app.network.tracing.NetworkSpanNotifier
import app.network.tracing.addListener
import app.network.tracing.removeListener
import app.tracing.ManagedSpan
import io.sentry.ITransaction
import io.sentry.SpanStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A transaction started by SentryPerformanceProvider.startSpan: behaves as a [TransactionTracer]
 * and, from [start] until it finishes, records each completed network request as a child span.
 * [parent] is the span that was the root when this transaction started.
 */
class TransactionAdapter(
	private val transaction: ITransaction,
	val parent: ManagedSpan,
	private val networkSpanNotifier: NetworkSpanNotifier,
	coroutineDelegate: ContextHolder,
	private val tracer: TransactionTracer = TransactionTracer(transaction),
) : ManagedSpan by tracer, NetworkSpanListener {

	private val scope = CoroutineScope(coroutineDelegate.primaryContext)

	override fun start() {
		tracer.start()
		// Registration is launched, so a request reported before it runs is not recorded.
		scope.launch { networkSpanNotifier.addListener(this@TransactionAdapter) }
	}

	override fun finish(cancelled: Boolean, durationMs: Long?) {
		scope.launch { networkSpanNotifier.removeListener(this@TransactionAdapter) }
		tracer.finish(cancelled, durationMs)
	}

	override fun onNetworkRequest(networkSpanBuilder: NetworkSpanBuilder) {
		// Removal of the listener is asynchronous, so reports that arrive after the transaction
		// finished are dropped here.
		if (transaction.isFinished) return
		val child = transaction.startChild(
			"http.client",
			"${networkSpanBuilder.method} ${networkSpanBuilder.urlPath}",
			networkSpanBuilder.startDate,
		)
		networkSpanBuilder.query?.let { child.setData("http.query", it) }
		child.setData("http.response.status_code", networkSpanBuilder.responseCode)
		val failure = networkSpanBuilder.failure
		if (failure != null) child.throwable = failure
		child.finish(
			when {
				// A failure marks the child INTERNAL_ERROR whatever the code. Otherwise the HTTP
				// code maps to a span status, with UNKNOWN as the fallback; 404, for example,
				// gives NOT_FOUND.
				failure != null -> SpanStatus.INTERNAL_ERROR
				else -> SpanStatus.fromHttpStatusCode(networkSpanBuilder.responseCode, SpanStatus.UNKNOWN)
			}
		)
	}
}
