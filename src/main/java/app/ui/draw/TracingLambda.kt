/*
 * Dispatches on kind. With kind 0, target is a Span: the ContentDrawScope content is drawn, then
 * the span is finished. Any other kind invokes a BenefitStateUpdater and casts getState(null);
 * mismatched types throw ClassCastException.
 */
package app.ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import obtatro.BenefitStateUpdater
import com.garlatec.android.widget.feature.obtatro.ObtaTroWidgetState
import app.tracing.Span

internal class TracingLambda(private val kind: Int, private val target: Any) : (Any) -> Any {
    override fun invoke(it: Any) = when (kind) {
        0 -> {
            target as Span
            it as ContentDrawScope
            it.drawContent()
            target.finish()
        }

        else -> {
            target as BenefitStateUpdater
            target.invoke(it).getState(null) as ObtaTroWidgetState
        }
    }
}
