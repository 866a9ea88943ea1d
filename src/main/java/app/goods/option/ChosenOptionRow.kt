/*
 * Draws a quantity stepper row for a chosen purchase option, plus the circular stepper button it
 * uses. The row reads the option data and the current count from the panel's two state flows, so
 * it redraws whenever either emits. It only reports minus and plus taps to the caller, which owns
 * changing the count. Each button is told whether it is enabled and ignores taps when it is not.
 */
@file:JvmName("ChosenOptionRow")

package app.goods.option

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import app.purchase.option.PurchaseOptionPanel
import app.ui.clickableThrottle
import app.ui2.AppTheme

@Composable
fun ProductInlineSelectedOption(
    chosenOption: PurchaseOptionPanel,
    selected: Boolean,
    onClickPlus: () -> Unit,
    onClickMinus: () -> Unit,
    modifier: Modifier = Modifier
) {
    val option by chosenOption.totalState.collectAsState()
    val total by chosenOption.priceState.collectAsState()
    val maxOrderLimitCount = option.maxOrderLimitCount
    // Minus is enabled only above 1, so the stepper never offers a count below one.
    val hasPreDecrementInventory = total > 1
    // A null or non-positive limit counts as no limit; otherwise the count must stay under it.
    // Example: limit 3 and count 3 gives false, which blocks plus.
    val available = (maxOrderLimitCount == null || maxOrderLimitCount <= 0 || total < maxOrderLimitCount)
    // Plus also needs the count below stock, so with stock 5 and no limit, plus turns off at 5.
    val inventoryAvailable = total < option.stock && available
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(28.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Text(
            text = "수량",
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.regular
        )
        StepperButton(
            iconRes = R.drawable.icon_remove,
            onClick = onClickMinus,
            enabled = hasPreDecrementInventory
        )
        androidx.compose.material3.Text(
            text = "${total}",
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.emphasized
        )
        StepperButton(
            iconRes = R.drawable.icon_add,
            enabled = inventoryAvailable,
            onClick = onClickPlus
        )
        // The remaining-stock caption shows only for a selected option that is not sold out, whose
        // delivery type is not SHAK and whose stock is 1 to 10. Example: stock 7 shows it, while
        // stock 11 or 0 does not.
        val isShowRemainCount = selected
                && !option.isSoldout
                && DeliveryType.get(option.deliveryType) != DeliveryType.SHAK
                && option.stock in 1..10
        if (isShowRemainCount) {
            androidx.compose.material3.Text(
                text = "${option.stock}개 남음",
                color = AppTheme.colors.textWarning,
                style = AppTheme.typography.caption
            )
        }
        // The weighted empty box takes the leftover width, keeping the controls packed at the
        // start.
        Box(
            modifier = Modifier
                .weight(1f)
        )
    }
}

@Composable
fun StepperButton(
    @DrawableRes iconRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = when {
        enabled -> AppTheme.colors.buttonBackground
        else -> AppTheme.colors.buttonBackgroundDisabled
    }
    val iconColor = when {
        enabled -> AppTheme.colors.textSecondary
        else -> AppTheme.colors.textDisabled
    }
    // Clipping comes first so the background fill is drawn as a circle inside the border. The
    // click handler stays attached even when the button is disabled; the enabled check inside it
    // drops those taps instead.
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .border(1.dp, AppTheme.colors.outline, CircleShape)
            .background(backgroundColor)
            .clickableThrottle(true, onClick = {
                if (enabled) onClick()
            }),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
