/*
 * Starts a child span once per composition and finishes it from drawBehind, so the span closes
 * when the element is drawn.
 */
package app.ui.draw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import app.tracing.ManagedSpan

object BannerVisibilityEffect {

    @Composable
    operator fun Modifier.invoke(): Modifier {
        // The composition local must hold a ManagedSpan here; any other value makes this cast
        // throw.
        val transaction = SpanCompositionLocal.current as ManagedSpan
        val span = remember {
            transaction.startChild("ui.compose.initial_display", "")
        }
        val onDraw = remember<(Any?) -> Unit> {
            { span.finish() }
        }
        return this.drawBehind { onDraw(this) }
    }
}
