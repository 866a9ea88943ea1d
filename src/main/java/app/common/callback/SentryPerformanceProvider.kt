package app.common.callback

import app.flow2.ContextHolder
import app.network.tracing.NetworkSpanNotifier
import app.tracing.ActiveSpan
import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import io.sentry.Sentry
import io.sentry.h8_2

class SentryPerformanceProvider(
	private val coroutineDelegate: ContextHolder,
	private val sentryNetworkCallbackBridge: NetworkSpanNotifier
) : SpanProvider {
	/**
	 * Falls back to ActiveSpan when there is no current transaction or its g() is not true.
	 */
	override val rootSpan: ManagedSpan
		get() = Sentry.c().g()
			?.takeIf { it.g() == true }
			?.let(::TransactionTracer)
			?: ActiveSpan

	override fun startSpan(name: String): ManagedSpan {
		// A new transaction whose g() is not true yields rootSpan instead.
		return Sentry.c().D(
			name,
			h8_2().apply {
				g = true
				h = 3000L
				d = true
				c = true
			}
		).takeIf { it.g() == true }
			?.let { TransactionAdapter(it, rootSpan, sentryNetworkCallbackBridge, coroutineDelegate) }
			?: rootSpan
	}
}
