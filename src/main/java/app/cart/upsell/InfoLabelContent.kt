/*
 * Draws a tappable info label: caption text, then a 16dp info icon, both in the tertiary text
 * colour. invoke wraps the given BalloonDismissListener in a StateActionContinuation and uses it
 * as the click action, so a tap calls dismiss on that listener. marketState supplies the padding
 * and contentPadding the text shown.
 */
package app.cart.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.BalloonDismissListener
import com.garlatec.android.R

class InfoLabelContent(private val marketState: PaddingValues, private val contentPadding: String) {
    @Composable
    public operator fun invoke(state: BalloonDismissListener) {
        // Keyed on state, so recompositions with the same listener reuse one action object, and a
        // different listener gets a new one.
        val dismiss = remember(state) {
            StateActionContinuation(state)
        }

        // clickableThrottle comes before padding, so the tap area includes the padding as well as
        // the text and icon.
        Row(
            modifier = Modifier
                .clickableThrottle(true, dismiss)
                .padding(marketState),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = contentPadding,
                style = AppTheme.typography.caption,
                color = AppTheme.semanticColor.textTertiary
            )
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.icon_info),
                contentDescription = null,
                tint = AppTheme.semanticColor.textTertiary
            )
        }
    }
}
