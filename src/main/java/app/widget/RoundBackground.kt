package app.widget

import app.theme.IconTints
import app.theme.ThemeLocals
import com.garlatec.android.R
import o2.j_2
import t6.q_2

internal fun RoundBackground(
    modifier: q_2?,
    composer: j_2?,
    changed: Int
) {
    val group = composer!!.u(-2098101410)
    // The modifier adds 4 if it changed and 2 if not. The first branch needs the low bits to read
    // 2 and group.b() to be true.
    if ((((if (group.n(modifier)) 4 else 2) or changed) and 3) == 2 && group.b()) {
        group.k()
    } else {
        val background = IconTints.tintIcon(
            modifier,
            R.drawable.widget_bg_round_21,
            ThemeLocals.colors(group).onPrimaryContainer,
            group,
            0
        )
        val content = WidgetLambdas.contentLambda
        b7.f_2.a(background, b7.a_2.f, content, group, 384, 0)
    }
    val scope = group.X()
    if (scope != null) {
        scope.d = RoundBackgroundRestart(modifier, changed)
    }
}
