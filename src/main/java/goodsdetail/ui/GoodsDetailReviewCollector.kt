/*
 * Collects the review summary flow of the screen's view model and relabels the review tab with the
 * review count whenever a summary arrives. The outer collector only starts the collection, which
 * suspends until the flow completes or its coroutine is cancelled. The inner badge handler looks
 * up the review tab in the current goods detail again for each summary.
 */
package goodsdetail.ui

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class GoodsDetailReviewCollector(
    private val viewModel: GoodsDetailTabsBinder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        viewModel.viewModel.reviewSampleState.reviewSummary.collect(GoodsDetailReviewTabBadge(viewModel))
    }

    class GoodsDetailReviewTabBadge(
        private val viewModel: GoodsDetailTabsBinder,
    ) : suspend (GoodsDetailReviewSummary?) -> Unit {
        override suspend fun invoke(
            reviewSummary: GoodsDetailReviewSummary?,
        ) {
            // This is -1 when the goods detail is not loaded, has no tabs or has no tab of type
            // review, and any of these skips the update.
            val tabIndex =
                viewModel.viewModel.goodsDetail.value?.tabs?.indexOfFirst { it.tabType == "review" } ?: -1
            val review = reviewSummary
            // A missing visibility setting counts as shown.
            val shouldShowReview =
                (viewModel.viewModel.goodsDetail.value?.componentVisibility?.reviewSummary) ?: true
            if (review != null && tabIndex != -1 && shouldShowReview) {
                // The information tab is placed before the detail tabs.
                viewModel.binding.tabLayout.getTabAt(tabIndex + 1)?.apply {
                    // A missing count is treated as 0, which gives the bare label; for example, 42
                    // gives the label with 42, and 1000 or more gives 999+.
                    val count = review.review?.count ?: 0
                    text = when {
                        count == 0 -> "리뷰"
                        count < 1000 -> "리뷰 $count"
                        else -> "리뷰 999+"
                    }
                }
            }
        }
    }
}
