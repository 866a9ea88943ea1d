package app.widget

import app.theme.IconTints
import app.theme.ThemeLocals
import com.garlatec.android.R
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box

internal fun RoundBackground(
    modifier: GlanceModifier?,
    composer: Composer?,
    changed: Int
) {
    val group = composer!!.startRestartGroup(-2098101410)
    // The modifier adds 4 if it changed and 2 if not. The first branch needs the low bits to read
    // 2 and group.skipping to be true.
    if ((((if (group.changed(modifier)) 4 else 2) or changed) and 3) == 2 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val background = IconTints.tintIcon(
            modifier,
            R.drawable.widget_bg_round_21,
            ThemeLocals.colors(group).onPrimaryContainer,
            group,
            0
        )
        val content = WidgetLambdas.contentLambda
        Box(modifier = background, contentAlignment = Alignment.Center, content = content)
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RoundBackgroundRestart(modifier, changed))
    }
}
