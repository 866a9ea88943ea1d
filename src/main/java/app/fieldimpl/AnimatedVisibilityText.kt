package app.fieldimpl

import androidx.compose.ui.Modifier
import k4.n0_2
import l2.l7_2
import o1.j0_2
import o2.j_2

class AnimatedVisibilityText(
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val textStyle: n0_2,
) : Function3<j0_2, j_2, Int, Unit> {

    override fun invoke(scope: j0_2, composer: j_2, changed: Int) {
        // The text is always empty; scope and changed are ignored, and both flag arguments are 0.
        l7_2.b("", modifier, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528)
    }

}
