/*
 * Draws one tappable arrow icon inside a lazy list and reports each tap to the injected
 * CouponListActions with a fixed label string. It holds no state of its own.
 */
package app.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icon.IconComponent
import app.ui.clickableThrottle
import app.ui.shape.BackgroundShapes
import app.ui2.AppTheme
import com.garlatec.android.R
import coupon.download2.CouponListActions

class DownloadedCouponMoreItem(private val actions: CouponListActions) {

    @Composable
    fun LazyItemScope.Content() {
        // The click modifier comes first, so the tap area includes the outer padding. The 24 dp
        // icon plus 12 dp inner padding on each side makes a 48 dp bordered box, and the outer
        // padding widens the touch target to 72 dp wide by 96 dp tall.
        IconComponent.icon(
            painter = painterResource(R.drawable.icon_arrow_more),
            contentDescription = null,
            tint = AppTheme.semanticColor.iconColor,
            modifier = Modifier
                .clickableThrottle(false) {
                    actions.onMoreClick("더보기")
                }
                .padding(vertical = 24.dp, horizontal = 12.dp)
                .clip(BackgroundShapes.shape)
                .background(AppTheme.semanticColor.backgroundColor)
                .border(width = 1.dp, color = AppTheme.semanticColor.borderColor, shape = BackgroundShapes.shape)
                .padding(all = 12.dp)
                .size(24.dp)
        )
    }

}
