package app.goods2

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import app.coupon.state2.CouponViewModel
import w1.j_2

internal class GoodsCarouselCalendarContent(
    private val viewModel: CouponViewModel
) {
    @Composable
    operator fun invoke(
        scope: j_2,
        goods: GoodsItemPresenter
    ) {
        // No countdown is drawn if the goods has no schedule or its schedule has no date.
        val date = viewModel.schedules[goods]?.date
        if (date != null) {
            // Uses the same Sentry tag name as GoodsCalendarComposable.
            GoodsCarouselComponents.CountdownText(
                date = date,
                modifier = SentryModifier.a("GoodsCarouselCalendarLayout")
                    .then(
                        f_2.f(
                            Modifier,
                            6f
                        )
                    )
            )
        }
    }
}
