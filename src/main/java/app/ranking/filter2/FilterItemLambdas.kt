/*
 * Holds one stored composable lambda that draws MarketRankingEmptyView as a lazy-list item, kept
 * in an object so every use shares the same lambda instance.
 */
package app.ranking.filter2

import androidx.compose.runtime.Composable
import app.market.MarketRankingEmptyView
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.lazy.LazyItemScope
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

object FilterItemLambdas {
    /**
     * The list's only row while the first page loads.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        MarketRankingEmptyView(
            modifier = Modifier.sentryTag("<anonymous>")
        )
    }
}
