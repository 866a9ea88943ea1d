/*
 * Renders the today-departure banner, a full-width box that calls onClickBanner when tapped. It
 * holds a one-line message chosen from the departure state, an icon for the same-day states and a
 * trailing chevron. The message is built once per departure value, and the same value decides
 * whether the icon is shown.
 */
package app.banner

import app.text.parseHtml
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.garlatec.android.R
import app.ui.suspendClickable
import java.text.SimpleDateFormat
import java.util.Locale
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter

/**
 * 투데이배너 - 타이머
 */
@Composable
fun TodayDepartureTimer(
    todayDeparture: FastDeliveryDeparture,
    onClickBanner: () -> Unit,
    modifier: Modifier
) {
    // Keyed on todayDeparture, so the text is rebuilt, parsed as HTML and converted to an
    // AnnotatedString only when the departure value changes.
    val bannerMessage = remember(todayDeparture) {
        // Binding the subject to bannerTime lets the NotToday branch read its smart-cast
        // departureDiffToday and departureDate.
        val bannerText = when (val bannerTime = todayDeparture) {
            is FastDeliveryDeparture.Prepare,
            is FastDeliveryDeparture.Today,
            is FastDeliveryDeparture.TodayHurryUp -> "마켓별 마감 시간 전 주문하면"
            is FastDeliveryDeparture.NotToday -> "주문 마감으로 " + when (bannerTime.departureDiffToday) {
                // A difference of 1 reads as tomorrow; any other value shows the full weekday name
                // of departureDate in the Korean locale, so a Friday date becomes 금요일.
                1 -> "내일"
                else -> SimpleDateFormat("EEEE", Locale.KOREA).format(bannerTime.departureDate)
            } + " 출발!"
        }
        HtmlSpanConverter.toAnnotatedString(parseHtml(bannerText))
    }

    // The caller's modifier is applied first, then full width, so the click target and background
    // cover the whole banner.
    Box(
        modifier
            .fillMaxWidth()
            .suspendClickable(true) { onClickBanner() }
            .background(AppColors.BannerBackground)
    ) {
        Row(
            Modifier
                .padding(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this row all the width left after the chevron, so a long message is
            // cut with an ellipsis instead of pushing the chevron out.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = bannerMessage,
                    style = AppTypography.caption1,
                    color = AppColors.White,
                    modifier = Modifier
                        .testTag("타이머텍스트"),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Only the three same-day states add the compact icon after the text; NotToday
                // shows none.
                when (todayDeparture) {
                    is FastDeliveryDeparture.Prepare,
                    is FastDeliveryDeparture.Today,
                    is FastDeliveryDeparture.TodayHurryUp -> {
                        Icon(
                            painter = painterResource(R.drawable.icon_today_text_compact),
                            contentDescription = null,
                            Modifier.padding(start = 4.dp).height(20.dp),
                            tint = AppTheme.colors.primary,
                        )
                    }
                    is FastDeliveryDeparture.NotToday -> Unit
                }
            }
            Icon(
                painter = painterResource(R.drawable.icon_chevron_right),
                contentDescription = null,
                Modifier.size(16.dp),
                tint = AppTheme.colors.primary,
            )
        }
    }
}
