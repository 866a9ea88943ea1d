package app.search.ui

import h3.k1_2
import j3.f_2
import o2.x3_2

class DrawBehindBackground(val backgroundState: x3_2<*>) : (f_2) -> Unit {
    override fun invoke(scope: f_2) {
        // The state is read at each draw. A value that is not k1_2 throws ClassCastException.
        f_2.h0(scope, (backgroundState.value as k1_2).a, 0L, 0L, 0.0f, null, null, 126)
    }
}
