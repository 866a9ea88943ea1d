package app.ranking.filter2

import androidx.compose.runtime.Composable
import app.market.MarketRankingEmptyView
import io.sentry.compose.SentryModifier
import ui.ModifierProvider

object FilterItemLambdas {
    /**
     * The tag modifier comes first, and the caller's modifier is appended after it.
     */
    val itemLambda: @Composable ModifierProvider.() -> Unit = {
        MarketRankingEmptyView(
            modifier = SentryModifier.a("<anonymous>").then(modifier)
        )
    }
}
