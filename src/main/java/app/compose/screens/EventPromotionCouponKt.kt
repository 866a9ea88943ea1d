/*
 * Draws a coupon card for an event promotion: a 68dp row with an image tile on the left and a
 * title strip with a chevron on the right, plus a dashed vertical divider. EventPromotionCoupon
 * owns the click handling and the row modifiers, CouponImage and CouponTitle fill the row, and
 * CouponFooter is stacked in the same Box to draw the divider over the card. In previews the image
 * tile shows text instead of loading the URL.
 */
@file:JvmName("EventPromotionCouponKt")

package app.compose.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import com.garlatec.android.R
import app.ui2.AppColors
import app.ui2.AppTypography
import app.ui.clickableThrottleLegacy
import app.ui.VerticalDashedLine
import app.insets.drawColoredShadow
import app.ui2.withDensityPadding
import app.callbacks2.AsyncImage

@SuppressLint("NewApi")
@Composable
fun EventPromotionCoupon(
    modifier: Modifier,
    title: String,
    imageUrl: String,
    onClick: () -> Unit,
) {
    Box {
        // The caller's modifier starts the chain, so anything the caller sets is applied before
        // the fixed height, shadow and click handling added here.
        Row(
            modifier = modifier.run {
                // run only returns the chained modifier. Height is set first, so the modifiers
                // after it work within the 68dp.
                height(68.dp)
                    .drawColoredShadow(color = AppColors.Grey500, cornerRadius = 8.dp, shadowRadius = 8.dp)
                    .withDensityPadding(8f)
                    .clickableThrottleLegacy(true, onClick)
            },
        ) {
            CouponImage(imageUrl)
            CouponTitle(title)
        }
        // As a Box sibling, the footer is laid over the row from the top-start corner rather than
        // placed below it. The Box takes the taller child's height, which is the footer's 80dp
        // when the row's chain adds no extra height.
        CouponFooter()
    }
}

@Composable
fun CouponImage(imageUrl: String) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = AppColors.White,
    ) {
        // The 60dp width is fixed, and the title strip takes whatever row width remains.
        Box(
            modifier = Modifier
                .width(60.dp)
                .fillMaxHeight(),
        ) {
            // Previews cannot load remote images, so an emoji stands in for the coupon image
            if (LocalInspectionMode.current) {
                Text(
                    text = "\uD83D\uDE4B\u200D\u2640\uFE0F",
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(fontSize = 28.sp),
                )
            } else {
                // A 28dp image centred in the 60dp tile leaves 16dp on each side.
                AsyncImage(
                    imageUrl,
                    Modifier
                        .size(28.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}

/**
 * The RowScope receiver is what allows weight(1f). As the only weighted child it fills the width
 * left after the 60dp image tile.
 */
@Composable
private fun RowScope.CouponTitle(title: String) {
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f),
        shape = RoundedCornerShape(8.dp),
        color = AppColors.White,
    ) {
        // SpaceBetween keeps the title at the start and the chevron at the end, however long the
        // title is.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One line with an ellipsis keeps a long title from wrapping or pushing the chevron
            // out of the strip.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.subtitle1
            )

            Icon(
                painterResource(R.drawable.icon_chevron_right),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                contentDescription = "오른쪽 화살표",
                tint = AppColors.Grey500
            )
        }
    }
}

@Composable
fun CouponFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(start = 75.5.dp),
    ) {
        // A 1×55dp box is centred vertically in the 80dp footer, so it spans 12.5dp to 67.5dp from
        // the top. Passing VerticalDashedLine(step = 4) as the background shape gives the line its
        // dashes.
        Box(
            modifier = Modifier
                .size(1.dp, 55.dp)
                .align(Alignment.CenterStart)
                .background(color = AppColors.Grey400, shape = VerticalDashedLine(step = 4))
        )
    }
}
