/*
 * When loading is on, turns it off and clears focus; otherwise does nothing.
 */
package app.search.ui2

import androidx.compose.ui.focus.FocusManager
import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Turns loading off and clears focus when [SearchActivity.loadingState] is set.
 */
class SearchDismissTask(
    private val activity: SearchActivity,
    private val imageSearchInterceptor: FocusManager
) {
    suspend fun run(scope: CoroutineScope) {
        if (activity.loadingState.value) {
            activity.setLoading(false)
            // Not forced, so a component that has captured focus keeps it.
            imageSearchInterceptor.clearFocus(false)
        }
    }
}
