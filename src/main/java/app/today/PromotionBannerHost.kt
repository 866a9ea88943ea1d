/*
 * Wraps PromotionBannerContent in AppProviders, passing the fragment, list state and event handler
 * through unchanged.
 */
package app.today

import androidx.compose.runtime.Composable
import event.EventHandler
import app.ui2.AppProviders
import androidx.compose.foundation.lazy.LazyListState

@Composable
fun PromotionBannerHost(
    fragment: TodayFragment,
    navigator: LazyListState,
    eventHandler: EventHandler,
) {
    AppProviders {
        PromotionBannerContent(fragment, navigator, eventHandler)
    }
}
