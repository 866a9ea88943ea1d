/*
 * Shows the search and cart actions, or nothing when showTopBar is false. Their click handlers and
 * cart count come from composition locals supplied higher in the tree.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.factory.LocalCartCount
import app.factory.LocalOnCartClick
import app.factory.LocalOnSearchClick
import app.ui2.CartButton
import app.ui2.SearchButton

/**
 * Top bar actions of the web view screen: search and cart buttons.
 */
@Composable
internal fun WebViewTopBarScaffold(
    showTopBar: Boolean
) {
    // The locals are read only inside this branch, so a hidden top bar emits no buttons.
    if (showTopBar) {
        val onSearchClick = LocalOnSearchClick.current
        SearchButton(
            onClick = onSearchClick
        )
        CartButton(
            count = LocalCartCount.current,
            modifier = Modifier,
            onClick = LocalOnCartClick.current,
        )
    }
}
