package app.search.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.State

class DrawBehindBackground(val backgroundState: State<*>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The state is read at each draw. A value that is not Color throws ClassCastException.
        DrawScope.h0(scope, (backgroundState.value as Color).a, 0L, 0L, 0.0f, null, null, 126)
    }
}
