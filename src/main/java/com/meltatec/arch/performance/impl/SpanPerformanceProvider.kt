/*
 * Backs PerformanceProvider with the app's tracing spans: create starts a span by name and wraps
 * it in a tracer. That tracer's start, stop and subscribe forward to the span, and subscribe
 * exposes it as a coroutine context.
 */
package com.meltatec.arch.performance.impl

import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import app.tracing.contextOf
import com.meltatec.arch.performance.PerformanceProvider
import com.meltatec.arch.performance.PerformanceTracer
import kotlin.coroutines.CoroutineContext

/** Screens' loading spans on the app's tracing spans. */
class SpanPerformanceProvider(private val spanProvider: SpanProvider) : PerformanceProvider {

    override fun create(name: String): PerformanceTracer = SpanTracer(spanProvider.startSpan(name))

    private class SpanTracer(private val span: ManagedSpan) : PerformanceTracer {

        private var stopped = false

        override fun start() = span.start()

        override fun stop() {
            // Only the first stop ends the span; every later call returns here.
            if (stopped) return
            stopped = true
            span.end()
        }

        override fun subscribe(): CoroutineContext = contextOf(span)
    }
}
