/*
 * Watches the first visible goods index and maps it to the section that holds it. When that
 * section's headline differs from the selected one, it asks the view model to sync.
 */
package app.goods2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.coupon.state2.CouponViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** 가시 상품 관찰 업데이트 */
internal class ObserveVisibleGoodsSuspendLambda(
    private val visibleIndexState: State<Int>,
    private val viewModel: CouponViewModel,
) {
    suspend operator fun invoke() {
        // An index passes only after it has changed and then held for 300 ms. collectLatest drops
        // an unfinished mapping when a newer index arrives.
        snapshotFlow { visibleIndexState.value }.filterNotNull().distinctUntilChanged().debounce(300)
            .collectLatest { index ->
                // Find the section that contains the visible goods index
                var totalCount = 0
                // This stays 0 when the index lies past the last goods item, so such an index maps
                // to the first headline.
                var sectionIndex = 0
                // The loop keeps a running goods total, and the first section whose total exceeds
                // the index holds it. Example: section sizes 3 and 4 with index 5 give totals 3
                // then 7, so the index falls in section 1.
                for ((i, section) in viewModel.sections.withIndex()) {
                    totalCount += section.goods.size
                    if (index < totalCount) {
                        sectionIndex = i
                        break
                    }
                }
                // getOrNull skips the sync when there are fewer headlines than sections.
                val headline = viewModel.headlines.getOrNull(sectionIndex)
                if (headline != null && viewModel.selectedHeadline.value != headline) {
                    // The sync is launched in the view model's scope, so cancelling this collector
                    // block does not cancel a sync that has already started.
                    viewModel.scope.launch {
                        viewModel.sync(headline, sectionIndex)
                    }
                }
            }
    }
}
