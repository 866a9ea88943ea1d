/*
 * Draws a countdown for one carousel item when the coupon view model holds a schedule date for it,
 * and draws nothing otherwise.
 */
package app.goods2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import app.coupon.state2.CouponViewModel
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import io.sentry.compose.SentryModifier.sentryTag

internal class GoodsCarouselCalendarContent(
    private val viewModel: CouponViewModel
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        goods: GoodsItemPresenter
    ) {
        // A missing schedule entry and a null date both skip the countdown and leave the box
        // empty.
        val date = viewModel.schedules[goods]?.date
        if (date != null) {
            GoodsCarouselComponents.CountdownText(
                date = date,
                modifier = Modifier.sentryTag("GoodsCarouselCalendarLayout")
                    .then(
                        Modifier.padding(Dp(6f))
                    )
            )
        }
    }
}
