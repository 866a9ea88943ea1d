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

    /** Logs the click, then opens the card's link. */
    fun onClickDescriptionCard() = banner.DescriptionCardClickReference(this)()

    /** Logs the card's display. */
    suspend fun onDisplay() = banner.DescriptionCardLogger(this)()
}
