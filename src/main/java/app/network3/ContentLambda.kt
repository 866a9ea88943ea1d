/*
 * Composable lambda body that wraps the widget's content in ModeAwareContent using the widget's
 * enabled flag, unless the changed bits and composer allow skipping.
 */
package app.network3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.ui.draw.SpanContentFunction
import app.theme.ModeAwareContent
class ContentLambda(val widget: ContentWidget) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, index: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((index and 3) xor 2 != 0 || !composer.skipping) {
            ModeAwareContent(widget.enabled, composableLambda(composer, -2140489331, true, SpanContentFunction(widget, 1)), composer, 48)
        } else {
            // Reuses the group composed earlier instead of running the content again.
            composer.skipToGroupEnd()
        }
    }
}
