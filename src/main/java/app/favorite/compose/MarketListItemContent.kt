/*
 * Builds one favourite-market row for a lazy-list index. It collects the item's favourite and
 * state flows, wraps them and the item's actions in callback objects, and passes these to
 * FavoriteMarketLayout together with a test tag, display tracking and top padding.
 */
package app.favorite.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.counter.MarketStandardItem
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.market2.FavoriteMarketLayout
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The suppliers are keyed on their State objects and the click and display callbacks on the item,
 * so they are reused across recompositions and replaced only when the row gets a different item or
 * state. Index 0 gets 8.dp top padding and each later row 12.dp, and the test tag carries the
 * index, for example LIST_INDEX=3 for the fourth row.
 */
internal fun MarketListItemContent(items: List<MarketStandardItem>): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val i = index
        val item = items[i]
        val favoriteState = item.favorite.collectAsState()
        val stateState = item.state.collectAsState()
        val market = item.market
        val isFavoriteSupplier = remember(favoriteState) { FavoriteFlagSupplier(favoriteState) }
        val countSupplier = remember(stateState) { CountSupplier(stateState) }
        val onClickMarket = remember(item) { MarketClickReference(item) }
        val onClickFavorite = remember(item) { FavoriteClickReference(item) }
        val testHost = Modifier.testTag(
            "찜한마켓전체보기리스트?LIST_INDEX=$i"
        )
        val stableIsFirst = i == 0
        val holder = rememberDisplayTracker()
        val onDisplay = remember(item) { DisplayReference(item) }
        FavoriteMarketLayout(
            market = market,
            favorite = isFavoriteSupplier,
            favoriteCount = countSupplier,
            onClickMarket = onClickMarket,
            onClickFavorite = onClickFavorite,
            modifier = Modifier.sentryTag("<anonymous>").then(
                testHost.trackDisplayDefaults(market, holder, onDisplay)
                    .padding(
                        top = if (stableIsFirst) 8.dp else 12.dp
                    )
            )
        )
    }
