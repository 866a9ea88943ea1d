/*
 * Holds two composable lambdas for a top bar: a placeholder that shows only a back button, and a
 * row of search and cart action buttons.
 */
package app.ui.topbar

import androidx.compose.runtime.Composable
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import app.ui2.CartButton
import app.ui2.NavigationBackButton
import app.ui2.SearchButton
import androidx.compose.foundation.layout.RowScope

object TopBarActions {

    val placeholderContent: @Composable () -> Unit = {
        NavigationBackButton()
    }

    /**
     * The click handlers and the cart count are read from composition locals, so they take
     * whatever values the enclosing composition provides.
     */
    val scaffoldContent: @Composable RowScope.() -> Unit = {
        SearchButton(
            onClickProvided = LocalOnSearchClick.current,
        )
        CartButton(
            count = LocalCartCount.current,
            onClickProvided = LocalOnCartClick.current,
        )
    }
}
