/*
 * Handles a tap on a shortcut in an expandable category list by logging a click event and then
 * navigating to the shortcut's deeplink.
 */
package app.ui.actions2

import app.coupon.state2.ExpandableCategoryState
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.plus
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
class ShortCutClickHandler(private val state: ExpandableCategoryState) : (LoggableItem<*>) -> Unit {
    override fun invoke(anyItem: LoggableItem<*>) {
        // The cast throws if the wrapped item is not a ShortCut.
        val item = anyItem.item as ShortCut
        val logging = anyItem.logging
        // The shortcut-name pair is combined with the item's own analytics through the imported
        // plus before the event is tracked.
        state.screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_EXPANDABLE_CATEGORY_LIST,
            params = mapOf(AnalyticsParam.SHORTCUT_NAME.toPair(item.name)).plus(logging.analytics),
            extras = logging.ablyOnlyLog
        )
        state.screenContext.dispatchAim(NavigationRequest.create(item.deeplink))
    }
}
