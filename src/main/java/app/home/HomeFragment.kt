/*
 * Hosts a Compose market screen backed by a lazily bound NewGoodsMarketsViewModel and a
 * fragment-scoped ScreenModel. The content is drawn only while the view model's loading flow is
 * true. Composing it starts two collectors on a shared list state: one scrolls to the top on each
 * ScreenModel refresh, and the other reports whether the list is away from its top. That report
 * drives the scroll-to-top button.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.goods.market.NewGoodsMarketsViewModel
import app.insets.AnimatedVisibilityWrapper
import app.market.ui2.ExperimentLikeMarketScreen
import app.screen.ScreenModel
import app.ui.draw.observeTransactionOnDraw
import app.ui2.scrollToTopButton
import com.meltatec.arch.user.entity.User
import analytics.AnalyticsScreen
import analytics.logScreenView
class HomeFragment : HomeFragmentBase() {
    override fun onEffectsBound() {
        // Only log when the view model has already been created (reading it would create it)
        if (homeViewModelLazy.isInitialized()) {
            getViewModel().screenContext.tracker.logScreenView()
        }
    }

    override fun onResume() {
        super.onResume()
        // While loadingFlow is false, a resume refreshes markets and sets the flag. Later resumes
        // then take the update branch unless something resets the flag.
        getViewModel().run {
            if (loadingFlow.value) {
                elbeZoHandler.value.update()
            } else if (!loadingFlow.value) {
                refreshMarkets()
                loadingFlow.value = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling getViewModel here creates the view model if onEffectsBound has not already done
        // so.
        observeTransactionOnDraw(view, getViewModel().performanceLogger.value)
        val analytics = getViewModel().screenContext.tracker
        // The last argument is true when the fragment is being recreated from saved state.
        analytics.trackScreen(
            viewLifecycleOwner,
            AnalyticsScreen.NEW_FAVORITED.name,
            savedInstanceState != null
        )
    }

    /**
     * A changed user invalidates the loaded markets, so they are fetched again.
     */
    override fun onUserUpdated(user: User) {
        super.onUserUpdated(user)
        getViewModel().refreshMarkets()
    }

    @Composable
    override fun renderContent() {
        val loading by getViewModel().loading.collectAsStateWithLifecycle()
        if (loading) {
            val pagerState = rememberLazyListState()

            val visible by detailViewModel.value.visible.collectAsStateWithLifecycle()
            // The Unit key starts this collector once each time the loading branch enters
            // composition, and cancels it when the branch leaves.
            LaunchedEffect(Unit) { ResumedCollector(this@HomeFragment, pagerState).collect() }
            LaunchedEffect(Unit) { VisibilityCollector(this@HomeFragment, pagerState).collect() }
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                ExperimentLikeMarketScreen(getViewModel(), Modifier, pagerState)
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button sits at the bottom end and appears only while VisibilityCollector
                    // reports the list scrolled.
                    AnimatedVisibilityWrapper(
                        visible,
                        Modifier
                            .align(Alignment.BottomEnd)
                    ) {
                        // Tapping calls requestRefresh on the same ScreenModel whose refreshes
                        // flow ResumedCollector watches.
                        scrollToTopButton(Modifier, detailViewModel.value::requestRefresh)
                    }
                }
            }
        }
    }

    /**
     * Held as a Lazy so onEffectsBound can check isInitialized without creating the view model.
     */
    val homeViewModelLazy: Lazy<NewGoodsMarketsViewModel> =
        bindViewModel(viewModels<NewGoodsMarketsViewModel>(), NoOpStateCallback())
    val detailViewModel = viewModels<ScreenModel>()

    fun getViewModel(): NewGoodsMarketsViewModel {
        return homeViewModelLazy.value
    }
}
