/*
 * Supplies the ranking tab's app-bar actions inside a RowScope: a search button and a cart button,
 * both sending clicks to the owning fragment.
 */
package com.garlatec.android.ui.fragment.ranking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui2.NavigationButtons

class RankingAppBarContentLambda(
    private val fragment: RankingTabFragment
) {
    @Composable
    operator fun RowScope.invoke() {
        NavigationButtons.SearchButton(onClick = fragment::onSearchClicked)

        // The badge count is read from the fragment's cartBadge when this composes.
        NavigationButtons.CartButton(
            count = fragment.cartBadge.intValue,
            onClick = fragment::onCartClicked
        )
    }
}
