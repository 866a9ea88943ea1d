package com.garlatec.android.ui.activity.market

import analytics.AnalyticsScreen
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.effect3.NoOpStateCallback
import app.ui.favorite.FavoriteMarketListActivityBase
import app.favorite.compose.FavoriteMarketListScreen
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * 마켓 찜
 */
@AndroidEntryPoint
class FavoriteMarketListActivity : FavoriteMarketListActivityBase() {

    private val viewModel: FavoriteMarketListViewModel by bindViewModel(
        viewModels<FavoriteMarketListViewModel>(),
        NoOpStateCallback(),
    )

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        FavoriteMarketListScreen(viewModel = viewModel, modifier = Modifier.sentryTag("Content"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects members during super.onCreate, so the view model and its deps are read only
        // after it.
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // The last argument is true whenever a saved state exists, so a restored activity logs no
            // second screen view; the screen becomes current again each time it comes to the front.
            screenContext.tracker.trackScreen(
                this@FavoriteMarketListActivity,
                AnalyticsScreen.FAVORITE_MARKET,
                savedInstanceState != null,
            )
        }
    }
}
