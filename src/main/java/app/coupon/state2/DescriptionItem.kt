package app.coupon.state2

import com.meltatec.feature.ably.domain.dto.component.item.DescriptionCard
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class DescriptionItem(
    val description: DescriptionCard,
    val logging: Logging,
    val screenContext: ScreenContext
) {

    /**
     * Callers pass only the card and logging; implementations must supply screenContext
     * themselves.
     */
    interface Factory {
        fun create(description: DescriptionCard, logging: Logging): DescriptionItem
    }
}
