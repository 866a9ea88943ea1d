package app.overview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import app.ui2.NavigationButtons
import io.sentry.compose.SentryModifier.sentryTag

object OverviewComposables {
    /**
     * The overview top bar's actions: the search button, then the cart button with its count.
     * Each value comes from the top bar's composition locals.
     */
    val overviewComposable: @Composable RowScope.() -> Unit = {
        // The search button takes no modifier.
        NavigationButtons.SearchButton(LocalOnSearchClick.current)
        NavigationButtons.CartButton(
            count = LocalCartCount.current,
            onClick = LocalOnCartClick.current,
            modifier = Modifier.sentryTag("<anonymous>"),
        )
    }
}
