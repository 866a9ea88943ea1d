/*
 * Shows a top bar and a paged, refreshable list of style reviews, with all state coming from
 * StyleFeedDetailViewModel, obtained through EffectDelegateFactory.create. The Compose content
 * collects the view model's title, favorite flag, reviews and load state with lifecycle awareness
 * and recomposes as they change. Pull-to-refresh and user changes both call requestReset. On
 * creation, the screen is bound for analytics and a screen event tagged with the market number is
 * sent.
 */
package com.garlatec.android.ui.activity.marketgoodsreview

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltatec.arch.analytics.presentation.sendScreenEvent
import com.meltatec.arch.presentation.LoadState
import com.meltatec.arch.presentation.effect.delegate.EffectDelegateFactory
import com.meltatec.arch.presentation.ui.component.PagingColumn
import com.meltatec.arch.user.entity.User
import analytics.AnalyticsParam as AnalyticsProperty
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.StyleFeedDetailViewModel
import com.garlatec.android.R
import com.garlatec.android.compose.widget.userstyle.StyleFeedDetailTopBar
import com.garlatec.android.compose.widget.userstyle.StyleReviewItem

class StyleFeedDetailActivity : BaseActivity() {

    private val viewModel by EffectDelegateFactory.create(this, viewModels<StyleFeedDetailViewModel>())

    /**
     * Uses the same reset as pull-to-refresh, so the feed starts over for the new user.
     */
    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        viewModel.requestReset()
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val isFavorite by viewModel.isFavorite.collectAsStateWithLifecycle()
        val title by viewModel.title.collectAsStateWithLifecycle()
        val reviews by viewModel.reviews.collectAsStateWithLifecycle()
        val loadState by viewModel.loadState.collectAsStateWithLifecycle()
        // Reading loadState inside derivedStateOf means recomposition only happens when the
        // loading flag actually flips, not on every loadState change.
        val isLoading by remember { derivedStateOf { loadState == LoadState.Loading } }
        Column(modifier = Modifier.fillMaxSize()) {
            // A null title falls back to the review string, and the favorite flag is passed as a
            // lambda so the top bar reads it when it needs it.
            StyleFeedDetailTopBar(
                title ?: stringResource(R.string.review),
                { isFavorite },
                viewModel::onClickFavorite
            )
            // Modifier.weight(1F) lets the list fill whatever height the top bar leaves.
            PagingColumn(
                viewModel,
                Modifier.weight(1F),
                enableRefresh = true,
                isLoading = isLoading,
                onRefresh = viewModel::requestReset
            ) {
                items(reviews) { review ->
                    StyleReviewItem(review)
                }
            }
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // The last argument is true only when the activity is recreated from saved state rather
        // than opened fresh.
        viewModel.analytics.bindScreen(
            this,
            AnalyticsScreen.USER_STYLES_DETAIL,
            savedInstanceState != null
        )
        viewModel.analytics.sendScreenEvent(
            mapOf(AnalyticsProperty.MARKET_SNO.toPair(viewModel.marketSno.toString()))
        )
    }
}
