/*
 * Adapts a Divider to DividerContract. It builds the height and color style once, at construction,
 * and logs a display event only when the divider names one.
 */
package app.coupon.state2

import app.ui.divider2.DividerAttribute
import com.garlatec.android.domain.dto.section.sectionItem.item.Divider
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext

class DividerItem(val divider: Divider, val logging: Logging, val screenContext: ScreenContext) :
    DividerContract {

    private val style = DividerAttribute(
        height = divider.height,
        color = divider.color
    )

    /**
     * This flag is computed once from the constructor argument, and hasDisplayEvent returns the
     * cached value.
     */
    private val displayEventPresent = divider.displayEventName != null

    override fun style(): DividerAttribute {
        return style
    }

    override fun hasDisplayEvent(): Boolean {
        return displayEventPresent
    }

    override fun logDisplay() {
        // With no event name set, this returns without logging, which matches hasDisplayEvent
        // returning false.
        val displayEventName = divider.displayEventName ?: return
        screenContext.retainedState.trackEventWithDefaults(
            displayEventName,
            35,
            logging.analytics,
            logging.ablyOnlyLog
        )
    }

    interface Factory {
        fun create(divider: Divider, logging: Logging): DividerItem
    }
}
