package app.goods2

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import kotlinx.coroutines.launch
import o2.n1_2
import o2.x3_2
import app.coupon.state2.CouponViewModel
import app.coupon.state2.TimesaleEncoreClick
import app.coupon.state2.TimesaleNotificationHandler
import w1.s_2

internal class GoodsCalendarComposable(
    private val viewModel: CouponViewModel,
    private val goodsSet: n1_2<Set<Long>>,
    private val goodsIdsState: x3_2<Set<Long>>
) {
    @Composable
    operator fun invoke(
        scope: s_2,
        goods: GoodsItemPresenter
    ) {
        val goodsSno = goods.goodsSno
        // Goods without a schedule count as Status.NONE, so the footer still renders.
        val status = viewModel.schedules[goods]?.status ?: CouponViewModel.Status.NONE
        // Keyed on all three values, so the toggle is rebuilt only when the id or either state
        // holder changes.
        val onToggleFavorite = remember(goodsSet, goodsSno, goodsIdsState) {
            FavoriteIdCheck(goodsSno, goodsSet, goodsIdsState)
        }
        // Captures the status read during this composition; a later status change takes effect on
        // recomposition.
        val onAlertClick: () -> Unit = {
            // The alert button starts a different request depending on the schedule's status
            if (status == CouponViewModel.Status.NOTIFY) {
                viewModel.coroutineScope.launch(block = TimesaleNotificationHandler(viewModel, goods, null))
            } else {
                viewModel.coroutineScope.launch(block = TimesaleEncoreClick(viewModel, goods, null))
            }
        }
        // Uses the same Sentry tag name as GoodsCarouselCalendarContent.
        GoodsCarouselComponents.ActionFooter(
            status,
            onToggleFavorite,
            onAlertClick,
            SentryModifier.a("GoodsCarouselCalendarLayout")
                .then(
                    g_2.f(
                        f_2.j(
                            Modifier,
                            0f,
                            0f,
                            4f,
                            0f,
                            11
                        ),
                        1.0f
                    )
                )
        )
    }
}
