/*
 * Renders the action footer for one goods item in the calendar carousel. It reads the item's
 * schedule status from the coupon view model and wires up a favorite toggle and an alert button.
 * Alert clicks launch their request in the view model's coroutine scope, not in the composition.
 */
package app.goods2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import commerce.goods.GoodsItemPresenter
import io.sentry.compose.SentryModifier
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coupon.state2.CouponViewModel
import app.coupon.state2.TimesaleEncoreClick
import app.coupon.state2.TimesaleNotificationHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import io.sentry.compose.SentryModifier.sentryTag

internal class GoodsCalendarComposable(
    private val viewModel: CouponViewModel,
    private val goodsSet: MutableState<Set<Long>>,
    private val goodsIdsState: State<Set<Long>>
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        goods: GoodsItemPresenter
    ) {
        val goodsSno = goods.goodsSno
        // Items with no schedule entry, or with a null status, fall back to NONE.
        val status = viewModel.schedules[goods]?.status ?: CouponViewModel.Status.NONE
        // Kept across recompositions and rebuilt only when the item id or either favorite-set
        // state changes.
        val onToggleFavorite = remember(goodsSet, goodsSno, goodsIdsState) {
            FavoriteIdCheck(goodsSno, goodsSet, goodsIdsState)
        }
        // Rebuilt on every composition and captures the status read above, so a click acts on the
        // status from the most recent composition.
        val onAlertClick: () -> Unit = {
            // The alert button starts a different request depending on the schedule's status
            if (status == CouponViewModel.Status.NOTIFY) {
                viewModel.coroutineScope.launch { TimesaleNotificationHandler(viewModel, goods).handle() }
            } else {
                viewModel.coroutineScope.launch { TimesaleEncoreClick(viewModel, goods)() }
            }
        }
        GoodsCarouselComponents.ActionFooter(
            status,
            onToggleFavorite,
            onAlertClick,
            Modifier.sentryTag("GoodsCarouselCalendarLayout")
                .then(
                    Modifier.padding(end = Dp(4f)).fillMaxWidth(1.0f)
                )
        )
    }
}
