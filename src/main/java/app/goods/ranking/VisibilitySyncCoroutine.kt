package app.goods.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import o2.o3_2
import app.coroutines.context.m0_2
import ui.n0_2

class VisibilitySyncCoroutine(
    val fragment: RankingFilterFragment,
    val listState: n0_2,
) {
    /**
     * Starts two independent collectors in scope; cancelling scope stops both.
     */
    suspend fun sync(scope: m0_2) {
        // Scroll the list back to the top whenever an event arrives while resumed.
        sb0.i_2.c(scope, null, null) {
            val scrollToTopFlow = fragment.categoryViewModel.scrollToTopEvent
            val lifecycle = fragment.lifecycle
            // Upstream is collected only while the fragment is at least RESUMED, restarting on
            // each resume.
            val collapseFlow = scrollToTopFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            ub0.i_2.f(collapseFlow) {
                listState.k(0, 0)
            }
        }
        // Forward the list-derived visibility to the view model.
        sb0.i_2.c(scope, null, null) {
            val visibleFlow = o3_2.k(GiftClickFunction(listState, 0))
            ub0.i_2.f(visibleFlow, fragment.categoryViewModel::setVisibility)
        }
    }
}
