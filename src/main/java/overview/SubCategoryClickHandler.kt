/*
 * Handles a tap on a sub-category icon in the same way as the category handler, but with the
 * icon-list event. The wrapped item must be a non-null OverviewSubCategory, and a null deep link
 * makes the tap a no-op with nothing logged.
 */
package overview

import analytics.AnalyticsEvent
import com.meltatec.feature.ably.domain.dto.overview.OverviewSubCategory
import com.meltatec.util.entity.logging.LoggableItem
import app.navigation.NavigationRequest
import app.overview2.OverviewCategoryHolder

/**
 * Click handler for sub-category icon item: logs the click and opens the sub-category's deep link.
 */
internal class SubCategoryClickHandler(
    private val holder: OverviewCategoryHolder,
) : (LoggableItem<*>) -> Unit {
    override fun invoke(item: LoggableItem<*>) {
        val screenContext = holder.screenContext
        val subCategory = item.item as OverviewSubCategory
        subCategory.deeplink?.let { deeplink ->
            screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_ICON_LIST,
                params = item.logging.analytics
            )
            screenContext.navigate(NavigationRequest.fromDeeplink(deeplink))
        }
    }
}
