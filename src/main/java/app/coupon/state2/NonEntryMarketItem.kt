/*
 * Handles a tap on a non-entry market entry. It records the click with this item's logging
 * parameters, then asks the screen to show an action dialog of style INPUT_NON_ENTRY_MARKET seeded
 * with the entry's keyword. When that dialog reports a result, it shows a toast.
 */
package app.coupon.state2

import action.ActionStyle
import app.navigation.DialogEvent
import app.navigation.DialogRoute
import com.meltatec.feature.ably.domain.dto.component.item.NonEntryMarket
import com.meltatec.util.entity.logging.Logging
import screen.ScreenContext
import analytics.AnalyticsEvent
class NonEntryMarketItem constructor(
    val nonEntryMarket: NonEntryMarket,
    val logging: Logging,
    val screenContext: ScreenContext
) : ClickListener {

    override fun onClick() {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_INPUT_NON_ENTRY_MARKET,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )

        // The keyword is passed under the SEARCH_KEYWORD argument key. The result callback emits a
        // fixed toast message through the same screen context and does not inspect any result
        // value.
        screenContext.emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionStyle.INPUT_NON_ENTRY_MARKET,
                args = mapOf("SEARCH_KEYWORD" to nonEntryMarket.keyword),
                onResult = {
                    screenContext.emit(
                        DialogRoute.ToastEvent(message = "\uc785\uc810 \uc694\uccad\uc774 \uc644\ub8cc\ub418\uc5c8\uc5b4\uc694")
                    )
                }
            )
        )
    }

    interface Factory {
        fun create(nonEntryMarket: NonEntryMarket, logging: Logging): NonEntryMarketItem
    }
}
