/*
 * Draws a compact grey badge with rounded corners for a fast-delivery departure: a navy icon tile,
 * then, when a daily end date exists, a cutoff label built from that date's hour.
 */
package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.garlatec.android.R
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun DeliveryDepartureContent(
    deliveryDeparture: FastDeliveryDeparture,
    modifier: Modifier = Modifier,
) {
    // 18sp 글자 크기에 맞춘 높이
    val height = with(LocalDensity.current) { 18.sp.toDp() }

    Row(
        modifier = modifier
            .height(height)
            .background(AppColors.Grey200, RoundedCornerShape(2.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon shares the row's text-based height, so the navy tile and the grey strip line
        // up, and the 4.dp padding shrinks the glyph inside that height.
        Icon(
            painter = painterResource(R.drawable.icon_today_text_compact),
            tint = AppTheme.getSemanticColor().iconTint,
            contentDescription = null,
            modifier = Modifier
                .height(height)
                .background(AppColors.Navy900, RoundedCornerShape(2.dp))
                .padding(4.dp),
        )

        // Without a dailyEndDate only the icon tile is shown.
        deliveryDeparture.dailyEndDate?.let {
            Row(
                modifier = Modifier.padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label joins "~", a "평일 " prefix when isHoliday is true, the end date's
                // two-digit 24-hour hour in Korean locale, and the order suffix; for example, a
                // holiday end date at 14:30 gives "~평일 14시 주문 시".
                Text(
                    text = "~" +
                            (if (deliveryDeparture.isHoliday) "평일 " else "") +
                            SimpleDateFormat("HH", Locale.KOREA).format(it) +
                            "시 주문 시",
                    style = AppTypography.departureLabel,
                    color = AppColors.Navy900,
                )
            }
        }
    }
}
