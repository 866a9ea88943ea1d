/*
 * Loads the awards for the current goods, publishes them to the state's award flow and returns the
 * same list.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.garlatec.android.util.exception.ResponseException

/**
 * 상품 어워드 목록을 조회하고, 실패하면 에러 처리 후 빈 목록을 반영
 */
class FetchAffiliateListAction(
    private val viewModel: AffiliateGoodsAwardState,
) {
    suspend operator fun invoke(): List<GoodsAward> {
        val list = try {
            viewModel.goodsDetailRepository.getAwards(
                viewModel.goodsDetailDom.targetParams.goodsSno,
            )
        } catch (e: ResponseException) {
            // A ResponseException goes to the screen context and yields an empty list; other
            // exceptions propagate and leave the state unchanged.
            viewModel.screenContext.handleError(e)
            emptyList()
        }
        viewModel._awardsState.value = list
        return list
    }
}
