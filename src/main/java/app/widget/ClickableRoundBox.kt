/*
 * Draws a Glance box with a tinted round background. The box holds a row with the network-error
 * content, covered by a full-size clickable spacer that fires onClick. It follows the
 * restart-group pattern: skip when neither argument changed, otherwise draw, then register a
 * restart lambda.
 */
package app.widget

import app.theme.IconTints
import app.theme.ThemeLocals
import com.garlatec.android.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding

internal fun ClickableRoundBox(
    onClick: Action,
    modifier: GlanceModifier?,
    composer: Composer?,
    changed: Int
) {
    val group = composer!!.startRestartGroup(-1688868240)
    // Mask 0x13 checks bits 0, 1 and 4. With changed 0 and both arguments unchanged, 2 or 16 gives
    // 18 and the body is skipped. A changed onClick gives 20, masked to 16, and a changed modifier
    // gives 34, masked to 2, so both redraw.
    if ((((if (group.changedInstance(onClick)) 4 else 2) or changed or (if (group.changed(modifier)) 32 else 16)) and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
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
                val padding = 16.dp
                val paddingModifier = GlanceModifier.padding(padding)
                val rowContent = NetworkErrorLambdas.networkErrorLambda
                Row(modifier = paddingModifier, verticalAlignment = Alignment.CenterVertically, content = rowContent)
                // Added after the row so it covers the whole box and takes the click.
                Spacer(GlanceModifier.fillMaxSize().clickable(onClick))
            }
        }, group)
        Box(modifier = background, contentAlignment = Alignment.Center, content = content)
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ClickableRoundBoxRestart(onClick, modifier, changed))
    }
}
