/*
 * Builds the recently viewed goods screen from providers and callbacks. titleProvider and
 * goodsProvider are called while composing, onClickAI is wired to the top bar action, and
 * swipeRefresh is wired to the pull gesture. The screen keeps no state of its own and has no
 * scroll-driven paging. The grid shows whatever list the provider returns at composition.
 */
package com.garlatec.android.compose.screen.recent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.goods.card.GoodsCardFeedbackOverlayHost
import app.goods.carousel.GoodsItemPresenter2
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R
import com.meltatec.arch.presentation.effect.EffectHandler

/**
 * The recently viewed goods: the top bar with the list's title (the server's, else "Recently
 * viewed") and the AI fitting room button, then the goods cards in three columns (a card opens its
 * goods detail); a pull reloads the list. With none viewed, the empty message.
 * [effectDelegate] is the screen's effect handler (its view model).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentGoodsScreen(
    goodsProvider: () -> List<GoodsItemPresenter2>,
    titleProvider: () -> String?,
    effectDelegate: EffectHandler,
    onClickAI: () -> Unit,
    swipeRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null title from titleProvider falls back to the recent goods string. The action text
    // carries the test tag AI_FITTING so tests can find it.
    AppTopBarScaffold(
        modifier = modifier,
        title = titleProvider() ?: stringResource(R.string.recent_goods_message),
        navigationIcon = { BackButton() },
        actions = {
            Text(
                text = stringResource(R.string.goods_detail_ai_studio_button_title),
                modifier = Modifier
                    .clickable(onClick = onClickAI)
                    .testTag("AI_FITTING")
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = AppTheme.typography.label,
            )
        },
    ) {
        // Read once, before the refresh box, so the empty check and the grid use the same list.
        val goods = goodsProvider()
        // isRefreshing stays false, so the screen holds no refresh state; a pull only calls
        // swipeRefresh.
        PullToRefreshBox(isRefreshing = false, onRefresh = swipeRefresh, modifier = Modifier.fillMaxSize()) {
            if (goods.isEmpty()) {
                // The empty message sits inside the refresh box, so a pull still works when there
                // are no goods.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.empty_message),
                        color = AppTheme.colors.secondaryText,
                        style = AppTheme.typography.body,
                    )
                }
            } else {
                // Three fixed columns: ten goods take four rows, with one card in the last row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp),
                ) {
                    // No key is given, so cards are tracked by their position.
                    items(goods) { presenter ->
                        GoodsCardFeedbackOverlayHost(presenter)
                    }
                }
            }
        }
    }
}
