/*
 * Shows the goods story viewer. Page state and paged goods lists come from one view model and the
 * goods list from another. On create it enables edge-to-edge drawing, records a screen view, then
 * sets Compose content whose flows are collected only while the lifecycle is at least started.
 * Story pages are built lazily per goods.
 */
package com.meltatec.feature.ralnenia_live_story.viewer.ui

import analytics.AnalyticsScreen as ScreenName
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.goodsselect.GoodsSelectScreen
import app.goodsselect.CalvaNoStoryViewerBase
import compose.applyEdgeToEdge
import app.filter.sync.RalroNoViewModel
import app.filter.sync.StoryGoodsViewModel
import theme.AppTheme
import app.effect3.NoOpStateCallback

class CalvaNoStoryViewerActivity : CalvaNoStoryViewerBase() {
    private val viewModel: RalroNoViewModel by bindViewModel(viewModels<RalroNoViewModel>(), NoOpStateCallback())
    private val listViewModel: StoryGoodsViewModel by bindViewModel(viewModels<StoryGoodsViewModel>(), NoOpStateCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // The last argument is true when the activity is recreated from saved state, such as after
        // a configuration change, and false on first launch.
        viewModel.screenTracking.tracker.trackScreen(this, ScreenName.RALNENIA_LIVE_STORY, savedInstanceState != null)

        setContent {
            AppTheme.Content {
                val state = viewModel.stateFlow.collectAsStateWithLifecycle()
                val pagesState = viewModel.pagesFlow.collectAsStateWithLifecycle()
                // Back always finishes the activity directly.
                BackHandler { finish() }
                GoodsSelectScreen(
                    selectedState = state.value,
                    pagingDataFlowList = pagesState.value,
                    storyCommon = viewModel,
                    currentPageFlow = viewModel.currentPage,
                    pageFactory = { goods ->
                        // Card states are cached per goods number once created.
                        goods.goods?.let {
                            val key = it.item.goodsSno
                            // A cached page is returned if present; otherwise toLoggable builds
                            // one, which is stored only when non-null, so a null result is retried
                            // on the next call. Entries whose goods is null yield no page.
                            viewModel.loadedPages[key]
                                ?: viewModel.goodsCardFactory.toLoggable(it)?.also { page ->
                                    viewModel.loadedPages[key] = page
                                }
                        }
                    },
                    storyGoodsViewModel = listViewModel
                )
            }
        }
    }
}
