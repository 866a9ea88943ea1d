package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.ScreenTopBar
import app.constants3.ComponentItem

/**
 * Holds a nullable top bar as a component list entry.
 */
data class ScreenTopBarAim(
    val topBar: ScreenTopBar?,
) : ComponentItem
