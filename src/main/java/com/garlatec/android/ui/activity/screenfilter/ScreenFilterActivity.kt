/*
 * Shows the filter screen for an activity-scoped ScreenFilterViewModel and measures its
 * composition with the view model's performance trace. Each onCreate logs a screen view.
 */
package com.garlatec.android.ui.activity.screenfilter

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.effect3.NoOpStateCallback
import compose.content2.FilterScreen
import filterui.FilterActivityBase
import app.constants4.ScreenFilterViewModel
import app.ui.draw.trackComposition
import analytics.AnalyticsScreen
/** 필터 */
class ScreenFilterActivity : FilterActivityBase() {
    private val viewModel by effectLazy(viewModels<ScreenFilterViewModel>(), NoOpStateCallback())

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        trackComposition(viewModel.performanceTrace) {
            FilterScreen(viewModel, Modifier)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = AnalyticsScreen.MARKET_RANKING
        // The screen is logged under the literal name "FILTER" and flagged as restored when saved
        // state exists.
        viewModel.screenContext.tracker.trackScreen(
            this,
            "FILTER",
            savedInstanceState != null,
        )
    }
}
