/*
 * Groups draw spans under a parent span. getSpan opens a numbered "ui.render" child, and endSpan
 * finishes it and stamps the time into a flow. Once no stamp arrives for 20 ms, the collector
 * finishes the parent, so the next draw opens a fresh "ui.recomposition" parent.
 */
package app.ui.draw

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.tracing.ManagedSpan
import app.tracing.Span

internal class RecompositionTracer(
    private val rootSpan: ManagedSpan,
    private val description: String,
) : CompositionTracer {
    private var recompositionCount = 0
    private val recompositionFlow = MutableStateFlow(0L)
    private var recompositionSpan: Span? = rootSpan.startChild("ui.composition", description)

    override fun startTracking(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // The initial 0 is filtered out. For example, draws ending at 0, 10 and 15 ms give one
            // emission near 35 ms, so count:1 to count:3 share one parent, and the counter is
            // never reset.
            recompositionFlow
                .filter { it != 0L }
                .debounce(20)
                .collectLatest {
                    synchronized(this@RecompositionTracer) {
                        // 최신 recompostion 이 끊겼을때, 종료한다.
                        recompositionSpan?.finish()
                        recompositionSpan = null
                    }
                }
        }
    }

    override fun endSpan(span: Span) {
        recompositionFlow.value = System.currentTimeMillis()
        span.finish()
    }

    override fun getSpan(): Span = synchronized(this) {
        recompositionCount++
        (recompositionSpan ?: rootSpan.startChild("ui.recomposition", description)).also {
            recompositionSpan = it
        }.startChild("ui.render", "count:$recompositionCount")
    }
}
