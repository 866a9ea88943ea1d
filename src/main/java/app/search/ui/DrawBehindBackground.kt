package app.search.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.State

class DrawBehindBackground(val backgroundState: State<*>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The state is read at each draw. A value that is not Color throws ClassCastException.
        scope.drawRect(backgroundState.value as Color)
    }
}
