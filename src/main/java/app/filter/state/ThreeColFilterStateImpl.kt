/*
 * Implements the three-column filter state from a ThreeColFilter source. It exposes the source's
 * items and selected value, and it turns a selection into an analytics event plus a filter request
 * dispatched on the screen context.
 */
package app.filter.state

import analytics.AnalyticsEvent
import com.meltatec.feature.ably.domain.dto.component.filter.ThreeColFilter
import com.meltatec.util.entity.logging.LoggableItem
import app.assembly.FilterRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import screen.ScreenContext

class ThreeColFilterStateImpl @AssistedInject constructor(
    @Assisted val itemId: Long,
    @Assisted val source: ThreeColFilter,
    val screenContext: ScreenContext,
) : ThreeColFilterState {

    /**
     * Unwraps each possible item from its logging wrapper once, at construction.
     */
    override val items = source.possibleItems.map(LoggableItem<ThreeColFilter.Item>::item) as ArrayList<ThreeColFilter.Item>

    override fun select(item: ThreeColFilter.Item) {
        // Matches the chosen item against the source's wrapped items by equality. If nothing
        // matches, or the match has no logging, neither the event nor the request is sent.
        source.possibleItems.find { it.item == item }?.logging?.let { logging ->
            screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_FILTER,
                params = logging.analytics,
                ablyOnlyLog = logging.ablyOnlyLog
            )
            // The request maps the source's query name to the item's query value and is tagged
            // with this filter's item id.
            screenContext.dispatchAim(
                FilterRequest(
                    type = FilterRequest.ComponentActionRequestType.THREE_COL_FILTER,
                    value = mapOf(source.queryName to item.queryValue),
                    index = itemId
                )
            )
        }
    }

    /**
     * Read from the source at construction; select does not update it.
     */
    override val selectedValue = source.selectedValue

    @AssistedFactory
    interface Factory {
        fun create(itemId: Long, source: ThreeColFilter): ThreeColFilterStateImpl
    }
}
