/*
 * Ties the search activity's view model flows to its UI with three coroutines launched on the
 * given scope, so each call to observe adds another set of collectors. Focus hides the fragment
 * container, a non-empty referrer query puts a new result fragment into it, an empty query removes
 * it, and emptied typed text triggers screen tracking.
 */
package app.search.ui2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.garlatec.android.R
import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.search.filter.SearchResultFragment

// ============================================================
//  OBSERVERS
// ============================================================

internal class SearchActivityObserver(
    private val scope: CoroutineScope,
    private val activity: SearchActivity
) {
    fun observe() {
        scope.launch {
            activity.searchViewModel.focusedFlow.collect { focused ->
                activity.binding.container.let {
                    it.visibility = if (focused) View.GONE else View.VISIBLE
                }
            }
        }
        // referrerQuery → 결과 프래그먼트 표시/제거
        scope.launch {
            activity.searchViewModel.referrerQuery.collect { (query, type) ->
                if (query.isEmpty()) {
                    activity.removeResultFragment()

                    return@collect
                }

                // On a restored activity that already has a result fragment, that fragment is
                // kept: only loading starts and focus and delivery type are reset, with no new
                // transaction.
                if (activity.restoredFromState && activity.resultFragment != null) {
                    activity.setLoading(true)

                    activity.searchViewModel.setFocusState(false)
                    activity.searchViewModel.deliveryType.value = null

                    return@collect
                }

                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)

                // Starts from the launching intent's extras so their keys reach the result
                // fragment, and the three keys put here overwrite any extras with the same names.
                val args = (activity.intent.extras ?: Bundle()).apply {
                    putAll(
                        bundleOf(
                            "screen_name" to "SEARCH_RESULT",
                            "query" to query,
                            "search_type" to type
                        )
                    )
                }

                val resultFragment = SearchResultFragment().apply {
                    arguments = args
                }

                // allowStateLoss lets the commit run even after the activity's state was saved,
                // but then this replace may be lost on restore.
                activity.supportFragmentManager.commit(allowStateLoss = true) {
                    replace(
                        R.id.container,
                        resultFragment,
                        "RESULT_FRAGMENT"
                    )
                }

                // Stored so that the restore branch above and DebouncingCollector can tell that a
                // result is shown.
                activity.resultFragment = resultFragment

                activity.window.decorView.requestFocus()

                activity.searchViewModel.setFocusState(false)
                activity.searchViewModel.deliveryType.value = null
            }
        }

        // typedText → 비어 있을 때 트래킹 (결과 프래그먼트가 표시된 때만)
        scope.launch {
            val debouncingActionToEmpty = DebouncingCollector<String>(
                { text ->
                    if (text.isEmpty()) {
                        activity.searchViewModel.trackScreenView()
                    }
                },
                activity
            )

            // drop(1) skips the first value delivered on collection, so only later text changes
            // can trigger tracking, and only while a result fragment exists.
            activity.searchViewModel.typedText.drop(1).collect(
                debouncingActionToEmpty
            )
        }
    }
}
