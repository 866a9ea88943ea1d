/*
 * Holds composable lambdas for the favourite-market list: top-bar actions, a back button, the
 * empty-list item and the scroll-to-top button. As vals of one object, each lambda is built once
 * and the same instance is passed wherever it is used.
 */
package app.favorite.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import app.market2.FavoriteMarketEmptyLayout
import app.ui2.ActionButtons
import app.ui2.NavigationButtons
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

object ComposeSingletons {
    /**
     * The search handler, cart count and cart handler come from composition locals, so these must
     * be provided above wherever this row is placed.
     */
    val scaffoldLambda: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit) = {
        NavigationButtons.SearchButton(onClick = LocalOnSearchClick.current)
        NavigationButtons.CartButton(count = LocalCartCount.current, onClick = LocalOnCartClick.current)
    }

    val placeholderLambda: (@Composable () -> Unit) = {
        NavigationButtons.BackButton()
    }

    val lazyItemLambda: (@Composable LazyItemScope.() -> Unit) = {
        FavoriteMarketEmptyLayout(modifier = Modifier.sentryTag("<anonymous>"))
    }

    /**
     * Receives the scroll action from its host and hands it to the button as its click handler.
     */
    val scrollToTopLambda: @Composable (scrollToTop: () -> Unit) -> Unit = { scrollToTop ->
        ActionButtons.scrollToTopButton(onClick = scrollToTop)
    }
}
