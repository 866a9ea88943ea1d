package app.ranking.filter2

import androidx.compose.runtime.Composable
import app.market.MarketRankingEmptyView
import io.sentry.compose.SentryModifier
import ui.ModifierProvider
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

object FilterItemLambdas {
    /**
     * The tag modifier comes first, and the caller's modifier is appended after it.
     */
    val itemLambda: @Composable ModifierProvider.() -> Unit = {
        MarketRankingEmptyView(
            modifier = Modifier.sentryTag("<anonymous>").then(modifier)
        )
    }
}
