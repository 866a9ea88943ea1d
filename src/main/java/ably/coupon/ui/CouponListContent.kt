package ably.coupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.IssuedSimpleCoupon
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.foundation.layout.ColumnScope

// Bottom sheet content listing the coupons
fun CouponListContent(
    coupons: List<IssuedSimpleCoupon>,
    callbacks: CouponListBottomSheet
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(
        modifier = Modifier
            .sentryTag("Content")
            .fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = { items(coupons.size, itemContent = CouponItemContent(coupons, callbacks)) },
    )
}
