package com.meltatec.arch.performance

/** Starts the loading spans of screens. */
interface PerformanceProvider {

    /** Starts a span named [name] (the screen's name). */
    fun create(name: String): PerformanceTracer

    fun createTrace(name: String): PerformanceTracer = create(name)

    fun newTrace(name: String): PerformanceTracer = create(name)

    fun startTrace(name: String): PerformanceTracer = create(name)
}
