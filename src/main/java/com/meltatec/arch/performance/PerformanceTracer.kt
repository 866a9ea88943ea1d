package com.meltatec.arch.performance

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import app.tracing.trace as traceSpan

/** A screen's loading span, and the ways to trace a piece of work inside the current span. */
interface PerformanceTracer : PerformanceTrace {

    companion object {
        private const val OPERATION_RESOURCE = "resource"

        /** Runs [task] as a child span named [name] of the span in the coroutine context, if any. */
        suspend fun <T> trace(name: String, task: suspend CoroutineScope.() -> T): T =
            traceSpan(name, OPERATION_RESOURCE, task)

        suspend fun <T> measure(name: String, block: suspend CoroutineScope.() -> T): T = trace(name, block)

        /** The coroutine context in which work is traced under [trace]. */
        fun trace(trace: PerformanceTrace): CoroutineContext = trace.subscribe()
    }
}
