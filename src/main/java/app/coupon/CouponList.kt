/*
 * Builds the scrolling coupon list: CouponListSection gives a LazyColumn a remembered
 * CouponListItems, which calls CouponGroup for each non-empty group to add a count header and one
 * CouponItem per coupon. Each row's click is a CouponClickSuspendLambda that passes that row's
 * coupon to the shared suspend callback.
 */
package app.coupon

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.Coupon
import com.garlatec.android.R

internal object CouponList {
    @Composable
    fun CouponListSection(
        availableCoupons: List<Coupon>,
        disableCoupons: List<Coupon>,
        coupon: Coupon?,
        onClickCoupon: suspend (Coupon) -> Unit,
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(0.dp),
    ) {
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            content = remember(availableCoupons, coupon, onClickCoupon, disableCoupons) {
                CouponListItems(
                    availableCoupons = availableCoupons,
                    coupon = coupon,
                    onClickCoupon = onClickCoupon,
                    disableCoupons = disableCoupons,
                )
            },
        )
    }

    /**
     * Not composable itself; it only adds entries to the given scope, so it has to be called from
     * a LazyColumn content block.
     */
    fun CouponGroup(
        lazy: LazyListScope,
        available: Boolean,
        coupons: List<Coupon>,
        selectedCoupon: Coupon?,
        onClick: suspend (Coupon) -> Unit,
    ) {
        lazy.item {
            Text(
                text = stringResource(
                    if (available) R.string.available_coupon_format else R.string.disable_coupon_format,
                    coupons.size,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 8.dp, bottom = 16.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTypography.sectionTitle,
            )
        }
        // Keys come from sno and both groups share one LazyColumn, so each sno must be unique
        // across both lists; selection also compares sno rather than object identity.
        lazy.items(
            items = coupons,
            key = Coupon::sno,
        ) { item ->
            CouponItem(
                coupon = item,
                selected = selectedCoupon != null && selectedCoupon.sno == item.sno,
                onClick = remember(onClick, item) { CouponClickSuspendLambda(onClick, item) },
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }
    }

    /**
     * Binds one coupon to the shared callback so remember can give CouponItem the same object
     * until onClick or the item changes.
     */
    private class CouponClickSuspendLambda(
        private val onClick: suspend (Coupon) -> Unit,
        private val coupon: Coupon,
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            onClick(coupon)
        }
    }
}
