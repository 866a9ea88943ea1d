/*
 * Draws one coupon row as a composable function object, putting a selection radio before the
 * coupon's content only for coupons that can be used.
 */
package app.coupon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.Coupon

internal class CouponItemContent(
    private val coupon: Coupon,
    private val selected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unavailable coupons get no radio, so their content starts right at the 20 dp left
            // padding instead of after a 20 dp radio and the 16 dp gap.
            if (coupon.isAvailable) {
                // With a null onClick the radio handles no taps and only reflects selected, so a
                // tap on the row has to be handled around it.
                RadioButton(
                    selected = selected,
                    onClick = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 2.dp),
                    colors = RadioButtonDefaults.colors(selectedColor = AppTheme.palette.primary),
                )
            }
            CouponContent(coupon = coupon)
        }
    }
}
