/*
 * Asks the user to confirm deleting recent searches through a dialog effect and, only on a true
 * answer, tracks the event and clears the user store.
 */
package search

import analytics.AnalyticsEvent
import app.navigation.DialogEvent
import com.garlatec.android.R
internal class ClearAllKeywordsLambda(
    private val viewModel: PopularSearchViewModel
) {

    suspend operator fun invoke() {
        // Suspends until the dialog returns its answer.
        val removeAll = viewModel.screenContext.runEffect(
            DialogEvent.DialogParams(
                messageRes = R.string.wanna_delete_recent_search,
                positiveTextRes = R.string.delete,
                negativeTextRes = R.string.cancel
            )
        )
        if (removeAll as Boolean) {
            // Tracking comes before clearing, so the click is logged even if clearing throws.
            viewModel.screenContext.retainedState.trackEventObject(AnalyticsEvent.CLICK_REMOVE_ALL_KEYWORDS)
            viewModel.searchKeywordRepository.clearUser()
        }
    }
}
