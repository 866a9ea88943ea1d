/*
 * Hosts a Compose component list under a bound toolbar. On view creation it makes the toolbar the
 * action bar when an AppCompatActivity is found, and it keeps the title in sync with
 * screenViewModel's search keyword. It then sets the Compose content, where one lazy list state is
 * shared by a scroll-direction observer, a resumed-state collector and the list itself. Scroll
 * directions go to this fragment's ScreenModel through setVisibility, while scrollToTop is
 * delegated to screenViewModel.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.deeplink2.ScrollDirectionFlows
import app.media.ActivityFinder
import app.media.ScrollToTopListener
import app.screen.ScreenModel
import app.ui.binding.MainScreenBinding
import app.ui2.AppProviders
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MainScreenFragment : BaseHiltBindingSheetFragment<MainScreenBinding>(), ScrollToTopListener {

    /**
     * Fragment-scoped ScreenModel that only receives scroll-direction values. It is separate from
     * screenViewModel, which supplies the keyword and handles scrollToTop.
     */
    private val viewModel by viewModels<ScreenModel>()

    override fun scrollToTop() {
        screenViewModel.scrollToTop()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MainScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireBinding().toolBar
        // Action bar setup runs only when the view's activity is found and is a AppCompatActivity; otherwise the
        // toolbar is left standalone.
        ActivityFinder.findActivity(toolbar)?.let { activity ->
            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(toolbar)
                activity.supportActionBar?.apply {
                    show()
                    setDisplayHomeAsUpEnabled(false)
                }
            }
        }
        // Runs on both paths, so the toolbar shows no navigation icon whether or not it became the
        // action bar.
        toolbar.navigationIcon = null

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view's lifecycle scope, so collection ends with the view, and a newer
            // keyword cancels any pending title update.
            screenViewModel.searchKeywordState.collectLatest { value ->
                requireBinding().toolBar.title = value
            }
        }

        requireBinding().componentList.apply {
            // Disposes the composition along with the view tree's lifecycle instead of the
            // fragment's.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // This single state is shared by both effects and the list content, so they all
                // read the same scroll position.
                val state = rememberLazyListState()
                // Start scroll observer
                LaunchedEffect(Unit) {
                    ScrollDirectionFlows
                        .observeScrollDirection(state)
                        .flowWithLifecycle(this@MainScreenFragment.lifecycle, Lifecycle.State.RESUMED)
                        .onEach(viewModel::setVisibility)
                        .launchIn(this)
                }
                LaunchedEffect(Unit) {
                    ResumedStateCollector.collect(viewLifecycleOwner, lifecycleScope, state)
                }
                AppProviders {
                    ComponentListContent(this@MainScreenFragment, state)()
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
