package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.Chip
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/** [Chip] 아이템과 로깅 정보를 담는 컨테이너. */
class ChipItem(
  val chip: Chip,
  val logging: Logging,
  val screenContext: ScreenContext,
) {

}
