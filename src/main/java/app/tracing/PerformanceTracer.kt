/*
 * Ties spans to coroutines: the current span travels in the coroutine context as a
 * SpanContextElement, and trace opens a child of it around a suspend block; PerformanceTracer only
 * forwards to the top-level functions.
 */
package app.tracing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

// Runs block inside a child of the current coroutine's span, reporting failures and finishing the child.
suspend fun <T> trace(
    name: String,
    op: String,
    block: suspend CoroutineScope.() -> T,
): T {
    // With no span in the context, childSpan is null and the block runs untraced.
    val currentSpan = coroutineContext[SpanContextElement.KEY]?.span
    val childSpan = currentSpan?.startChild(op, name)
    val context = contextOf(childSpan)
    // Putting the child into the context makes nested trace calls inside block its children.
    return withContext(context) {
        try {
            block()
        } catch (e: Throwable) {
            // Cancellation exceptions are Throwables too, so they also reach onError before being
            // rethrown.
            childSpan?.onError(e)
            throw e
        } finally {
            // Default arguments apply, so cancelled is passed as false even when the block was
            // cancelled.
            childSpan?.finish()
        }
    }
}

fun contextOf(span: Span?): CoroutineContext {
    // A null span yields EmptyCoroutineContext, which leaves any existing span element in place.
    return span?.let { SpanContextElement(it) } ?: EmptyCoroutineContext
}

/** Callers' entry point: PerformanceTracer.trace(name, op) { } and PerformanceTracer.contextOf(span). */
object PerformanceTracer {
    suspend fun <T> trace(
        name: String,
        op: String,
        block: suspend CoroutineScope.() -> T,
    ): T = app.tracing.trace(name, op, block)

    fun contextOf(span: Span?): CoroutineContext = app.tracing.contextOf(span)
}
