/*
 * Holds the goods award list and exposes only its first award, or null when the list is empty, as
 * a state flow running in the screen context.
 */
package affiliate.viewmodel

import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import repository.GoodsDetailRepository
import screen.ScreenContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

/**
 * 상품 어워드 목록 중 첫 번째 어워드를 노출하기 위한 상태
 */
class AffiliateGoodsAwardState(
    val goodsDetailDom: GoodsDetailDom,
    val goodsDetailRepository: GoodsDetailRepository,
    val screenContext: ScreenContext,
) {
    /**
     * Written by FetchAffiliateListAction; starts empty, so awards begins as null.
     */
    internal val _awardsState = MutableStateFlow<List<GoodsAward>>(emptyList())

    /**
     * Sharing stops five seconds after the last subscriber leaves.
     */
    val awards = _awardsState
        .map { it.firstOrNull() }
        .stateIn(
            screenContext,
            kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5_000),
            null,
        )

}
