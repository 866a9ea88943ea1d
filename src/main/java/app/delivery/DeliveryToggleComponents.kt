/*
 * Draws one tappable row for a delivery-option filter: a radio indicator, a small icon and a
 * label. The row takes the throttled click and hands onToggle the opposite of the current value.
 * The caller owns the state and must pass the new value back in. The caller's semantics are merged
 * across the children, so they read as one node.
 */
package app.delivery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography

object DeliveryToggleComponents {

    @Composable
    fun DeliveryToggle(
        enabled: Boolean,
        onToggle: (Boolean) -> Unit,
        semanticsProperties: SemanticsPropertyReceiver.() -> Unit,
        shakAccentColor: Color,
        shakIconPainter: Painter,
        modifier: Modifier
    ) {
        // 클릭 시 선택 상태를 반전해서 전달
        val onClickPreventDouble = remember(enabled, onToggle) {
            // Remembered against both enabled and onToggle, so it is rebuilt when either changes;
            // with a stale enabled, a second tap after turning on would send true again.
            DeliveryToggleLambda(onToggle, enabled)
        }

        Row(
            modifier = modifier
                .clickableThrottle(false, onClickPreventDouble)
                .semantics(mergeDescendants = true, properties = semanticsProperties),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null onClick and enabled false, the radio button only shows the state and
            // leaves the tap to the row.
            RadioButton(
                selected = enabled,
                onClick = null,
                enabled = false,
                colors = RadioButtonDefaults.colors(selectedColor = shakAccentColor)
            )
            // Purely decorative; a null description leaves the row's semantics to speak for it.
            Image(
                painter = shakIconPainter,
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Text(
                text = stringResource(R.string.option_only_shak_delivery),
                color = AppTheme.getSemanticColor().text,
                style = AppTypography.caption
            )
        }
    }
}
