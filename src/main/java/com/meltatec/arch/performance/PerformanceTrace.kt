package com.meltatec.arch.performance

import kotlin.coroutines.CoroutineContext

/** One measured span of a screen's loading (from the screen's start to its content shown). */
interface PerformanceTrace {

    fun start()

    /** Ends the span; calling it again does nothing. */
    fun stop()

    fun end() = stop()

    fun finish() = stop()

    /** The coroutine context in which work is traced as children of this span. */
    fun subscribe(): CoroutineContext
}
