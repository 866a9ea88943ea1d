/*
 * Handles a tap on a category row. It reads the screen context from the holder and checks the
 * category's deep link: with a link it records one analytics event using the item's own params and
 * then navigates; with a null link the tap does nothing.
 */
package overview

import analytics.AnalyticsEvent
import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory
import com.meltatec.util.entity.logging.LoggableItem
import app.navigation.NavigationRequest
import app.overview2.OverviewCategoryHolder

/**
 * Click handler for category item: logs the click and opens the category's deep link.
 */
internal class CategoryClickHandler(
    private val categories: OverviewCategoryHolder,
) : (LoggableItem<*>) -> Unit {
    override fun invoke(item: LoggableItem<*>) {
        val screenContext = categories.screenContext
        // The wrapped item must be a non-null OverviewCategory, otherwise this cast throws.
        val category = item.item as OverviewCategory
        val deeplink = category.deeplink
        if (deeplink != null) {
            screenContext.retainedState.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_HEADLINE_SMALL_ONE_LINE_MORE,
                params = item.logging.analytics
            )
            screenContext.navigate(NavigationRequest.fromDeeplink(deeplink))
        }
    }
}
