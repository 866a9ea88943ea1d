/*
 * Fills the whole draw area with one brush, used as a behind-content draw callback.
 */
package app.share

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BrushDrawer(private val brush: Brush) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRect(brush)
    }
}
