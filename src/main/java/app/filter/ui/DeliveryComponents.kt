/*
 * Provides two delivery filter rows, each acting as a single throttled click target with merged
 * child semantics. Each row wraps its plain toggle callback in a suspend adapter for
 * clickableThrottle, applies the caller's modifier after its own click and semantics modifiers,
 * and reads its on-state through a lambda during composition. The checkbox row builds its
 * semantics from the badge, while the switch row takes semantics from the caller and enforces a
 * 48dp minimum height.
 */
package app.filter.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.CheckboxIcon

@Composable
fun DeliveryCheckboxButton(
    badge: DeliveryBadge,
    isOn: () -> Boolean,
    modifier: Modifier,
    onClickToggle: () -> Unit
) {
    var clickableModifier = Modifier.clickableThrottle(false, remember(onClickToggle) {
        SuspendFunctionAdapter(onClickToggle)
    })
    // Remembered by badge and isOn, so the semantics follow the current badge.
    val semanticsModifier = clickableModifier.semantics(true, remember(badge, isOn) {
        DeliveryToggleSemantics(badge, isOn)
    }).then(modifier)
    Row(
        modifier = semanticsModifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isOn is invoked during composition, so the icon shows the state read when this row last
        // recomposed.
        CheckboxIcon(checked = isOn())
        Image(painter = painterResource(badge.iconRes), contentDescription = null)
    }
}

@Composable
fun DeliveryTypeToggleButton(
    isOn: () -> Boolean,
    color: Color,
    semanticsProperties: SemanticsPropertyReceiver.() -> Unit,
    modifier: Modifier,
    spacing: Dp,
    onClickToggle: () -> Unit
) {
    var clickableModifier = Modifier.heightIn(min = 48.dp).clickableThrottle(false, remember(onClickToggle) {
        DeliveryTypeToggleAdapter(onClickToggle)
    })
    val semanticsModifier = clickableModifier.semantics(true, semanticsProperties).then(modifier)
    Row(
        modifier = semanticsModifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch is disabled and has no change callback, so only the row's click toggles the
        // state; the switch just mirrors isOn().
        Switch(
            checked = isOn(),
            onCheckedChange = null,
            enabled = false,
            colors = SwitchDefaults.colors(checkedThumbColor = color)
        )
        Image(painter = painterResource(R.drawable.icon_today_text_compact), contentDescription = null)
    }
}
