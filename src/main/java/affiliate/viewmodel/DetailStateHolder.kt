package affiliate.viewmodel

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import repository.GoodsDetailRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

/**
 * The dom and repository are public because ReviewSummaryLambda reads both.
 */
class DetailStateHolder(
    val goodsDetailDom: GoodsDetailDom,
    val goodsDetailRepository: GoodsDetailRepository,
    val screenContext: ScreenContext,
) {
    // 리뷰 요약 상태
    private val reviewSummaryFlow = MutableStateFlow<GoodsDetailReviewSummary?>(null)
    /**
     * Stays null until a summary is set; the goods detail view model sets it once loaded.
     */
    val reviewSummary: MutableStateFlow<GoodsDetailReviewSummary?> = reviewSummaryFlow
}
