/*
 * Draws a 36dp time-sale strip with a timer icon, the banner title and a live countdown, and a
 * divider underneath. GoodsDetailTimeSaleBanner passes the banner's finishedAt to Timer, which
 * turns it into epoch milliseconds for rememberCountdownValue and shows the text that comes back.
 */
package app.delivery.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner
import com.garlatec.android.R
import app.ui.divider.PreviewSingleDivider
import designsystem.sideBorder
import java.util.Date
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
internal fun GoodsDetailTimeSaleBanner(
    banner: GoodsDetailTimeSaleBanner,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .sideBorder(color = AppColors.borderLine, sides = 15)
            .fillMaxWidth()
            .height(36.dp)
            .background(AppColors.bannerBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1f gives the row all the height the divider leaves inside the fixed 36dp column,
        // and its contents are centred vertically.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description, and it uses the same
            // accent tint as the countdown text.
            Icon(
                painter = painterResource(R.drawable.icon_timer),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.accent
            )
            Text(
                text = banner.title,
                style = AppTypography.bannerTitle
            )
            Timer(
                time = banner.finishedAt
            )
        }

        PreviewSingleDivider()
    }
}

@Composable
internal fun Timer(
    time: Date,
    modifier: Modifier = Modifier,
) {
    // Date.time gives epoch milliseconds, and reading the delegated state lets the Text recompose
    // each time the countdown value changes.
    val timer by rememberCountdownValue(time.time)

    Text(
        text = timer,
        modifier = modifier,
        color = AppTheme.colors.accent,
        style = AppTypography.timerText
    )
}
