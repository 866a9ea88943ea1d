package app.coupon.state2

import com.meltatec.feature.ably.domain.entity.brand.BrandCore
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/** [BrandCore] 아이템과 로깅 정보를 담는 컨테이너. */
class BrandItem(
  val brand: BrandCore,
  val logging: Logging,
  val screenContext: ScreenContext,
) {

}
