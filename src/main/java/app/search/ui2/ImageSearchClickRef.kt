/*
 * On an image-search click, dismisses the tooltip, logs a click event and emits a request for a
 * web screen without a title bar.
 */
package app.search.ui2

import app.navigation.NavigationRequest
import kotlinx.coroutines.launch
import oj.SearchViewModel
import analytics.AnalyticsEvent
/**
 * Handles the image-search icon click in the Compose app bar.
 */
class ImageSearchClickRef(
    private val viewModel: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        // Launched, so the tracking and navigation below do not wait for the dismissal to finish.
        viewModel.screenContext.launch { viewModel.dismissImageSearchTooltip() }
        viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.CLICK_IMAGE_SEARCH)
        viewModel.emit(
            NavigationRequest(
                action = "com.meltatec.intent.action.WEB",
                extras = mapOf("title_bar" to false, "url" to "image-search")
            )
        )
    }
}
