/*
 * Draws a full-width promotional banner row on a pink-to-red linear gradient: a logo image, a thin
 * translucent divider, and a message followed by a chevron. The row is one throttled click target.
 * Each tap calls BeautyDepartmentClickHandler with the given GoodsDetailParams and runs the
 * result.
 */
package app.delivery.ui3

import affiliate.viewmodel.GoodsDetailParams
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

/**
 * Clicking anywhere on the gradient runs BeautyDepartmentClickHandler; the modifier parameter is not applied to
 * the Row.
 */
@Composable
fun GoodsBeautyBannerLayout(state: GoodsDetailParams, modifier: Modifier = Modifier) {
    // Modifier order matters here. The throttled click comes before background and padding, so the
    // touch area covers the whole gradient. Because padding comes after background, the gradient
    // also fills the padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableThrottle(enabled = true) {
                // Nothing is kept between taps. The result of BeautyDepartmentClickHandler(state)
                // is built from the current state and called at once.
                BeautyDepartmentClickHandler(state)()
            }
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFF717D),
                        Color(0xFFFF5770)
                    )
                )
            )
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the height is fixed at 18dp. The null contentDescription leaves the logo decorative
        // for accessibility services.
        Image(
            modifier = Modifier
                .height(18.dp),
            painter = painterResource(R.drawable.img_beauty_logo),
            contentDescription = null,
        )

        // Thin vertical divider between the logo and the message
        Box(
            modifier = Modifier
                .size(1.dp, 8.dp)
                .background(Color.White.copy(alpha = 0.5f)),
        )

        // This nested row keeps the text and chevron 1dp apart. The outer 7dp spacing separates
        // the logo, the divider and this group as a whole.
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "예시몰로 매일 리즈 갱신",
                style = AppTypography.bannerText,
                color = AppTheme.getSemanticColor().bannerContent,
            )

            // The chevron takes the same bannerContent tint as the text, so the two always match
            // in colour.
            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.icon_chevron_right),
                contentDescription = null,
                tint = AppTheme.getSemanticColor().bannerContent
            )
        }
    }
}
