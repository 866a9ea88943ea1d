/*
 * Lays out the text of a coupon button as a padded column. The first line is a label chosen by
 * whether the coupon can still be downloaded. The second is an optional description converted from
 * HTML. Both lines take their colors from the theme's semantic palette and are cut off with an
 * ellipsis after four lines.
 */
package app.delivery.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.insets.HtmlSpanConverter
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.garlatec.android.R
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun CouponButtonContent(downloadable: Boolean, coupon: GoodsDetailCoupon) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp
            )

    ) {
        Text(
            text = if (downloadable) {
                stringResource(R.string.goods_detail_download_coupon)
            } else {
                stringResource(R.string.see_my_downloaded_coupon)
            },
            style = AppTypography.subtitle3,
            color = AppTheme.getSemanticColor().couponLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
        )

        // This line is left out entirely when either the CTA info or its description is null;
        // otherwise the HTML is turned into an annotated string before display.
        coupon.couponCtaInfo?.ctaDescription?.let {
            Text(
                text = HtmlSpanConverter.htmlToAnnotatedString(it),
                modifier = Modifier
                    .padding(top = 2.dp),
                style = AppTypography.couponDescription,
                color = AppTheme.getSemanticColor().couponDescription,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
            )
        }
    }

}
