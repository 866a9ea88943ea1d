package app.common.callback

import app.flow2.ContextHolder
import app.network.tracing.NetworkSpanNotifier
import app.tracing.ActiveSpan
import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import io.sentry.Sentry
import io.sentry.TransactionContext
import io.sentry.TransactionOptions

class SentryPerformanceProvider(
	private val coroutineDelegate: ContextHolder,
	private val sentryNetworkCallbackBridge: NetworkSpanNotifier
) : SpanProvider {
	/**
	 * Falls back to ActiveSpan when there is no current transaction or it is not sampled.
	 */
	override val rootSpan: ManagedSpan
		get() = Sentry.getCurrentScopes().transaction
			?.takeIf { it.isSampled == true }
			?.let(::TransactionTracer)
			?: ActiveSpan

	override fun startSpan(name: String): ManagedSpan {
		// A new transaction that is not sampled yields rootSpan instead.
		return Sentry.getCurrentScopes().startTransaction(
			TransactionContext(name, name),
			TransactionOptions().apply {
				isBindToScope = true
				idleTimeout = 3000L
				isTrimEnd = true
				isWaitForChildren = true
			}
		).takeIf { it.isSampled == true }
			?.let { TransactionAdapter(it, rootSpan, sentryNetworkCallbackBridge, coroutineDelegate) }
			?: rootSpan
	}
}
