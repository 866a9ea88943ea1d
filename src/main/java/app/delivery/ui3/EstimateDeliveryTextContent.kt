/*
 * Draws one padded row holding a title and the estimated delivery text, plus a gray tooltip icon
 * when a tooltip string is present. A non-null tooltip also makes the inner row tappable. A
 * throttled click runs onTooltipClick and then dismisses the balloon through the listener passed
 * to invoke. The constructor fixes only layout and content, so callers must supply that listener
 * on every call.
 */
package app.delivery.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.BalloonDismissListener
import com.garlatec.android.R

internal class EstimateDeliveryTextContent(
    val modifier: Modifier,
    val tooltip: String?,
    val onTooltipClick: () -> Unit,
    val text: AnnotatedString
) {
    @Composable
    operator fun invoke(state: BalloonDismissListener) {
        Row(
            modifier = modifier.padding(top = 4.dp).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DeliveryInfoTitle(text = "")
            // The Modifier companion already has type Modifier. The cast widens the variable's
            // declared type so that chained modifiers can be reassigned to it.
            var estimateColumnModifier = Modifier as Modifier
            if (tooltip != null) {
                // Only rows with a tooltip get a click. remember keyed on onTooltipClick and state
                // reuses one click object across recompositions until either value changes.
                estimateColumnModifier = estimateColumnModifier.clickableThrottle(false,
                    remember(onTooltipClick, state) { DeliveryInfoClickLambda(onTooltipClick, state) }
                )
            }
            Row(
                modifier = estimateColumnModifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = AppTheme.semanticColor.estimateColor,
                    style = AppTypography.estimateStyle
                )
                // Uses the same condition as the click above, so the icon appears exactly on
                // tappable rows.
                if (tooltip != null) {
                    Image(
                        painter = painterResource(R.drawable.icon_tooltip_gray),
                        contentDescription = "툴팁",
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}
