package app.coupon.state2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingGoodsList
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

/**
 * 정렬 상품 목록 아이템과 로깅 정보를 보유한다.
 */
class SortingGoodsItem @AssistedInject
internal constructor(
  @Assisted val itemId: Long,
  @Assisted val item: SortingGoodsList,
  @Assisted val logging: Logging,
  val screenContext: ScreenContext,
) {

  // Dagger supplies screenContext, so callers pass only the three @Assisted values to create.
  @AssistedFactory
  interface SortingGoodsItemFactory {
    fun create(itemId: Long, item: SortingGoodsList, logging: Logging): SortingGoodsItem
  }
}
