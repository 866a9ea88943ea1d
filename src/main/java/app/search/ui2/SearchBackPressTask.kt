/*
 * Decides what a back press does on the search screen by trying branches in order: a true loading
 * state wins, then a typed query is cleared or the screen finishes, and otherwise focus is dropped
 * and the restored result screen view is tracked again.
 */
package app.search.ui2

import android.view.View
import androidx.compose.runtime.MutableState
import com.garlatec.android.ui.activity.search.SearchActivity
import analytics3.AutoCompleteType

/**
 * Coordinates back-press behavior for [SearchActivity].
 */
class SearchBackPressTask(
    private val activity: SearchActivity,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        when {
            loadingState.value -> activity.setLoading(true)
            // Taken only when combined suggestions are off and either the container is visible or
            // no result state was restored.
            !activity.searchViewModel.combinedSuggestionsState.value &&
                (activity.binding.container.visibility == View.VISIBLE ||
                    activity.restoredFromState == null) -> {
                if (activity.searchViewModel.textState.value.isNotEmpty()) {
                    // A typed query is cleared first instead of leaving the screen
                    if (activity.searchViewModel.searchType != AutoCompleteType.CATEGORY_KEYWORD &&
                        !activity.finishOnBack
                    ) {
                        activity.searchViewModel.updateText("")
                        activity.removeResultFragment()
                        activity.setLoading(true)
                        activity.binding.appBar.setExpanded(true)
                    } else {
                        // Category-keyword searches and screens set to finish on back close
                        // instead of clearing the query.
                        activity.finish()
                    }
                } else {
                    activity.finish()
                    if (activity.navigator) {
                        // With navigator set, the finish runs with no transition animation, both
                        // durations being 0.
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
            else -> {
                activity.searchViewModel.setFocusState(false)
                // Skipped when restoredFromState is null, and then only the focus change above
                // happens.
                activity.restoredFromState?.run {
                    val flag = activity.resultTrackingFlag
                    resultViewModel.binding.analytics.trackScreenView(
                        viewLifecycleOwner,
                        resultViewModel.textState.value,
                        flag
                    )
                }
            }
        }
    }
}
