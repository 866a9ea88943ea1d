/*
 * Draws a quantity picker: a minus button, the current count and a plus button in one row.
 * QuantityStepper holds no state; it derives each button's enabled flag from quantity and max and
 * hands the caller's callbacks to StepperButton, so the number only changes once the caller passes
 * a new quantity.
 */
@file:JvmName("StepperKt")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import com.garlatec.android.R

@Composable
fun QuantityStepper(
    quantity: Int,
    max: Int,
    onClickIncrement: () -> Unit,
    onClickDecrement: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Enabled only while quantity exceeds 1, so at quantity 1 the minus button stops
        // responding.
        StepperButton(
            painter = painterResource(R.drawable.icon_remove),
            enabled = quantity > 1,
            onClick = onClickDecrement,
        )

        Text(
            text = quantity.toString(),
            style = AppTypography.subtitle3,
            color = AppTheme.getSemanticColor().textColor
        )

        // Enabled only below max: with quantity 5 and max 5 it is disabled, and with quantity 1
        // and max 1 both buttons are disabled.
        StepperButton(
            painter = painterResource(R.drawable.icon_add),
            enabled = quantity < max,
            onClick = onClickIncrement,
        )
    }
}

@Composable
fun StepperButton(
    painter: Painter,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping to CircleShape before the click or background modifier keeps the click ripple or
    // the filled background inside the 28 dp circle.
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = AppTheme.getSemanticColor().borderColor,
                shape = CircleShape
            )
            .clip(CircleShape)
            .let {
                // Only an enabled button reacts to clicks; a disabled one gets a filled background instead
                if (enabled) it.clickableThrottle(true, onClick = onClick)
                else it.background(
                    color = AppTheme.getSemanticColor().backgroundColor
                )
            }
            .size(28.dp)
    ) {
        // The tint follows the same enabled flag as clickability, and the null contentDescription
        // gives accessibility services no label for the icon.
        Icon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(16.dp),
            painter = painter,
            contentDescription = null,
            tint = if (enabled) AppTheme.getSemanticColor().enabledIconColor
            else AppTheme.getSemanticColor().disabledIconColor,
        )
    }
}
