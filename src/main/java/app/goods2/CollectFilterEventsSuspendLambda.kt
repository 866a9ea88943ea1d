/*
 * Collects navigation events from the coupon view model and turns each into a scroll. A forward
 * event animates the radio row to the event's position, and a backward event jumps the goods list
 * there.
 */
package app.goods2

import androidx.compose.foundation.lazy.LazyListState
import app.coupon.state2.CouponViewModel
import app.coupon.state2.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 필터 이벤트 수집 처리 */
internal class CollectFilterEventsSuspendLambda(
    private val viewModel: CouponViewModel,
    private val scope: CoroutineScope,
    private val radioListState: LazyListState,
    private val goodsListState: LazyListState,
) {
    suspend operator fun invoke() {
        viewModel.events.collect {
            // Each scroll is launched in the given scope, so a running animation does not hold up
            // collection of the next event.
            when (it) {
                is Navigation.Forward ->
                    scope.launch {
                        radioListState.animateScrollToItem(it.position, 0)
                    }

                is Navigation.Backward ->
                    scope.launch {
                        // This scroll has no animation, and offset 0 puts the item at the start of
                        // the list.
                        goodsListState.scrollToItem(it.position, 0)
                    }
            }
        }
    }
}
