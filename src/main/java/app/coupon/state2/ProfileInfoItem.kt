package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.ProfileInfo
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

/**
 * Profile info entry bundled with the logging and screen context it reports through.
 */
class ProfileInfoItem(
    val item: ProfileInfo,
    val logging: Logging,
    val screenContext: ScreenContext,
)
