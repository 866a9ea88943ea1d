/*
 * Modifier.tracing wraps each draw in a render span. Its tracer is remembered per provided span,
 * and NoOpTracer is used for ActiveSpan. startTracking runs in a LaunchedEffect scope that is
 * cancelled when the tracer changes.
 */
package app.ui.draw

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import app.tracing.ActiveSpan

fun Modifier.tracing(name: String): Modifier = composed {
    val span = SpanCompositionLocal.current
    val tracer = remember(span) {
        if (span == ActiveSpan) NoOpTracer else RecompositionTracer(span, name)
    }
    LaunchedEffect(tracer) {
        tracer.startTracking(this)
    }
    drawWithContent {
        val recompositionSpan = tracer.getSpan()
        drawContent()
        tracer.endSpan(recompositionSpan)
    }
}
