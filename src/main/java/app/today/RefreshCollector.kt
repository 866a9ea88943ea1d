/*
 * Listens for non-null refresh requests from the today meta view model while the fragment is
 * resumed. Each request refreshes the today view model, may show a toast and relaunches the meta
 * refresh action. It then asks the parent fragment to scroll to the top and may scroll to the
 * filter. invoke returns right after launching, and the collection lasts as long as the fragment's
 * view lifecycle.
 */
package app.today

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.event.ToastEvent
import app.media.ScrollToTopListener
import app.main.RefreshTodayMetaAction
import com.meltatec.feature.ably.domain.entity.today.TodayRefreshParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class RefreshCollector(private val fragment: TodayFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val refreshRequestFlow = fragment.todayMetaViewModel.value.refreshRequests.filterNotNull()
        val flow = refreshRequestFlow.flowWithLifecycle(
            lifecycle = fragment.lifecycle,
            minActiveState = Lifecycle.State.RESUMED,
        )
        val refreshHandler = RefreshHandler(fragment)
        // Collected in the view's lifecycle scope rather than the given scope.
        flow.onEach(refreshHandler).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    class RefreshHandler(private val fragment: TodayFragment) : suspend (TodayRefreshParam) -> Unit {

        override suspend fun invoke(refreshParam: TodayRefreshParam) {
            fragment.todayViewModel.refresh()
            val viewModel = fragment.todayMetaViewModel.value
            val toast = refreshParam.toast
            if (toast != null) {
                viewModel.sendEvent(ToastEvent.Show(toast))
            }
            // The meta refresh runs in the view model's own scope, so this handler does not wait
            // for it to finish.
            viewModel.coroutineScope.launch(block = RefreshTodayMetaAction(viewModel, null))
            (fragment.requireParentFragment() as? ScrollToTopListener)?.scrollToTop()
            // scrollToFilter is nullable, and the comparison with true treats null as false.
            if (refreshParam.scrollToFilter == true) {
                fragment.todayViewModel.scrollToFilter(null)
            }
        }
    }
}
