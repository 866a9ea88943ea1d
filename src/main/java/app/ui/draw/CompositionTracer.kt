/*
 * Per-draw tracer contract: startTracking once, then getSpan and endSpan around each draw.
 */
package app.ui.draw

import kotlinx.coroutines.CoroutineScope
import app.tracing.Span

internal interface CompositionTracer {
    fun startTracking(coroutineScope: CoroutineScope)
    fun endSpan(span: Span)
    fun getSpan(): Span
}
