package com.garlatec.android.ui.activity.relatedgoods

import analytics.AnalyticsParam
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import dagger.hilt.android.AndroidEntryPoint
import app.effect3.NoOpStateCallback
import app.goodslist.GoodsListEvent
import app.ui.activity.HiltActivityBase
import app.main.RelatedGoodsViewModel
import app.factory.LocalListState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.screen.ScreenNavigation
import app.ui.screen.rememberScreen
import app.ui.draw.trackComposition
/**
 * 상품 리스트
 */
@AndroidEntryPoint
class GoodsListActivity : HiltActivityBase() {

    val viewModel: RelatedGoodsViewModel by bindViewModel(
        viewModels<RelatedGoodsViewModel>(),
        NoOpStateCallback(),
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // Everything below, including content drawn through ScreenNavigation, reads one list
        // state (the list's scroll position) and the view model's tracker.
        CompositionLocalProvider(
            LocalListState provides rememberLazyListState(),
            ScreenNavigation.LocalScreenAnalytics provides viewModel.screenContext.tracker,
        ) {
            // Related lists share one screen key, other types use their own name
            val screenState = ScreenNavigation.rememberScreen(
                key = when (val type = viewModel.target.type) {
                    "similar-style", "view-together" -> "SEE_MORE"
                    else -> type.uppercase()
                },
            )
            // Keyed on the flow instance, so collection restarts only if summary changes, and
            // it stops when this leaves composition.
            LaunchedEffect(viewModel.summary) {
                viewModel.summary.collect { event ->
                    when (event) {
                        is GoodsListEvent.OnViewEvent -> {
                            // Each view event reports the landing source as a page parameter and
                            // the total item count as an event parameter.
                            screenState.send(
                                pages = mapOf(AnalyticsParam.LANDING_FROM.toParam(event.landingFrom)),
                                events = mapOf(AnalyticsParam.ITEM_COUNT.toParam(event.totalCount)),
                            )
                        }
                    }
                }
            }
            trackComposition(viewModel.performanceTrace) {
                // Rendering with the same screenState ties the content to the key used for the
                // events above.
                ScreenNavigation.render(state = screenState) {
                    viewModel.GoodsListContent()
                }
            }
        }
    }
}
