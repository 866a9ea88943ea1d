/*
 * Lays out the two bottom actions of coupon selection side by side: a gray cancel button that is
 * always enabled and a pink apply button that follows enabled. Each button only forwards its click
 * to the caller's callback, keeping no state of its own.
 */
package app.coupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import app.ui.button.ButtonColor
import com.garlatec.android.R

internal object CouponActionButtons {
    @Composable
    fun ActionButtons(
        enabled: Boolean,
        onSelectCouponCancel: () -> Unit,
        onSelectCouponComplete: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The caller's modifier is applied first, so its size or offset acts outside the 16 dp
        // padding.
        Row(
            modifier = modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f on both buttons splits the row's width evenly once the 12 dp gap is taken
            // out.
            PrimaryButton(
                text = stringResource(R.string.no_choose_1),
                style = PrimaryButtonStyle.Large,
                color = ButtonColor.GRAY,
                onClick = onSelectCouponCancel,
                modifier = Modifier.weight(1f),
            )
            PrimaryButton(
                text = "쿠폰 적용하기",
                style = PrimaryButtonStyle.Large,
                color = ButtonColors2.PINK,
                onClick = onSelectCouponComplete,
                modifier = Modifier.weight(1f),
                enabled = enabled,
            )
        }
    }
}
