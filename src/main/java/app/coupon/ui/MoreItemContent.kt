/*
 * Draws the trailing "more" cell of the coupon row: a 128dp-wide clickable box with a round,
 * outlined arrow icon in its centre. A throttled click runs a LoadMoreHandler, which passes a
 * fixed label to actions.onMoreClick. The colours come from AppTheme's semantic colours.
 */
package app.coupon.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garlatec.android.R

import coupon.download2.CouponItemActions as DownloadableCouponsActions

import app.ui.clickableThrottle as throttledClickable

import app.ui2.AppTheme

class MoreItemContent(
    val actions: DownloadableCouponsActions,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // remember(actions) keeps one LoadMoreHandler across recompositions and builds a new one
        // only when actions changes.
        Box(
            modifier =
            Modifier.width(128.dp)
                .throttledClickable(false, remember(actions) { LoadMoreHandler(actions) }),
        ) {
            // The modifier order sets the size: a 12dp horizontal margin, then a circle that is
            // clipped, filled and bordered around 12dp of inner padding and a 24dp icon, so the
            // circle is 24 + 2×12 = 48dp wide and takes 72dp of the 128dp box.
            Icon(
                painter = painterResource(R.drawable.icon_arrow_more),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp)
                    .clip(CircleShape)
                    .background(AppTheme.getSemanticColor().circleBackground)
                    .border(1.dp, AppTheme.getSemanticColor().border, CircleShape)
                    .padding(12.dp)
                    .size(24.dp),
                tint = AppTheme.getSemanticColor().icon,
            )
        }
    }
}
