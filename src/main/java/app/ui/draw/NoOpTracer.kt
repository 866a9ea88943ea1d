/*
 * Satisfies CompositionTracer while doing nothing: it hands out NoopSpan and ignores tracking and
 * span ends.
 */
package app.ui.draw

import kotlinx.coroutines.CoroutineScope
import app.tracing.NoopSpan
import app.tracing.Span

internal object NoOpTracer : CompositionTracer {
    override fun getSpan(): Span = NoopSpan

    override fun startTracking(coroutineScope: CoroutineScope) {
    }

    override fun endSpan(span: Span) {
    }
}
