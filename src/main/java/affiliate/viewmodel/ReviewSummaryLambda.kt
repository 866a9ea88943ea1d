package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import kotlinx.coroutines.CoroutineScope

/**
 * 리뷰 요약 데이터를 로드하고 성능 추적을 종료합니다.
 */
internal class ReviewSummaryLambda(
    private val viewModel: DetailStateHolder,
) : suspend (CoroutineScope) -> GoodsDetailReviewSummary {

    override suspend fun invoke(scope: CoroutineScope): GoodsDetailReviewSummary {
        val vm = viewModel
        val goodsSno = vm.goodsDetailDom.targetParams.goodsSno
        val result = vm.goodsDetailRepository.getDetailReviewSummary(goodsSno)
        // The tracker is finished only after the summary returns. If the call throws, finish is
        // skipped and the exception propagates.
        vm.goodsDetailDom.performanceTracker.finish()
        return result
    }
}
