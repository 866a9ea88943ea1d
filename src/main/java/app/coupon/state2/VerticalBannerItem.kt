package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.VerticalBanner
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/**
 * [VerticalBanner] 아이템과 로깅 정보를 담는 컨테이너.
 */
class VerticalBannerItem(
  val banner: VerticalBanner,
  val logging: Logging,
  private val screenContext: ScreenContext,
) {

}
