/*
 * Shows the recently viewed goods screen, backed by a Hilt-injected RecentGoodsViewModel. Content
 * collects the title and goods flows with lifecycle awareness and passes them, with the AI-click
 * and swipe-refresh handlers, to RecentGoodsScreen inside trackComposition. setupActivity binds
 * analytics to this screen and records a screen view.
 */
package com.garlatec.android.ui.activity.recentgoods

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.analytics.presentation.trackScreenView
import app.ui.draw.trackComposition
import com.meltatec.arch.presentation.effect.delegate.EffectDelegateFactory
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.RecentGoodsViewModel
import com.garlatec.android.compose.screen.recent.RecentGoodsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecentGoodsActivity : Hilt_RecentGoodsActivity() {

    private val viewModel: RecentGoodsViewModel by EffectDelegateFactory.create(this, viewModels<RecentGoodsViewModel>())

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val title by viewModel.title.collectAsStateWithLifecycle()
        val recentGoods by viewModel.recentGoods.collectAsStateWithLifecycle()

        trackComposition(
            transaction = viewModel.scrollState,
        ) {
            // Goods and title are passed as lambdas, so the state is read where the screen calls
            // them and a change does not recompose Content itself.
            RecentGoodsScreen(
                goodsProvider = { recentGoods },
                titleProvider = { title },
                effectDelegate = viewModel,
                onClickAI = viewModel::onClickAI,
                swipeRefresh = viewModel::swipeRefresh,
            )
        }
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        super.setupActivity(savedInstanceState)
        // The restore flag is true only when the activity is recreated from saved state, such as
        // after a configuration change.
        viewModel.analytics.bindScreen(this, AnalyticsScreen.RECENTLY_VIEWED_GOODS, savedInstanceState != null)
        viewModel.analytics.trackScreenView()
    }
}
