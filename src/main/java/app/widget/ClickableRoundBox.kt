package app.widget

import app.theme.IconTints
import app.theme.ThemeLocals
import b7.c0_2
import b7.f0_2
import b7.j0_2
import b7.v_2
import b7.w_2
import com.garlatec.android.R
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import w6.o_2

internal fun ClickableRoundBox(
    onClick: o_2,
    modifier: GlanceModifier?,
    composer: Composer?,
    changed: Int
) {
    val group = composer!!.startRestartGroup(-1688868240)
    // onClick adds 4 or 2 and modifier adds 32 or 16. Masked with 0x13, the sum equals 18 (2 + 16)
    // only when neither argument changed.
    if ((((if (group.changedInstance(onClick)) 4 else 2) or changed or (if (group.changed(modifier)) 32 else 16)) and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        // This uses the same drawable and tint as RoundBackground, so both boxes share one look.
        val background = IconTints.tintIcon(
            modifier,
            R.drawable.widget_bg_round_21,
            ThemeLocals.colors(group).onPrimaryContainer,
            group,
            0
        )
        val content = androidx.compose.runtime.internal.rememberComposableLambda(-1071082414, { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                val padding = v_2.c(16)
                // The same padding value applies on all four sides.
                val paddingModifier = w_2(padding, padding, padding, padding, 9)
                val rowContent = NetworkErrorLambdas.networkErrorLambda
                c0_2.a(paddingModifier, 1, innerComposer, 3072)
                j0_2.a(f0_2.a(androidx.glance.GlanceModifier).d(u6.b_2(onClick)), innerComposer, 0)
            }
        }, group)
        b7.f_2.a(background, b7.a_2.f, content, group, 384, 0)
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ClickableRoundBoxRestart(onClick, modifier, changed))
    }
}
