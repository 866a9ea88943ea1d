package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import aim.Aim

/**
 * Asks the screen to show a nullable top bar (null clears it).
 */
data class ScreenTopBarAim(
    val topBar: ScreenTopBar?,
) : Aim
