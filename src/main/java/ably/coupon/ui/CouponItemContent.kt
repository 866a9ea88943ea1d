package ably.coupon.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coupon.ui2.IssuedSimpleCouponCard
import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon
import io.sentry.compose.SentryModifier.sentryTag

// Item content for one coupon of the list, looked up by its index
fun CouponItemContent(
    coupons: List<IssuedSimpleCoupon>,
    callbacks: CouponListBottomSheet
): @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
    val coupon = coupons[itemIndex]
    IssuedSimpleCouponCard(
        modifier = Modifier.sentryTag("<anonymous>"),
        coupon = coupon,
        onClickCoupon = remember(callbacks, coupon) { CouponGoodsListAction(callbacks, coupon) }
    )
}
