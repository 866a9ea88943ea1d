package com.garlatec.android.ui.fragment.ranking

import androidx.compose.runtime.Composable
import app.ui2.NavigationButtons
import layout.ScaffoldScope

class RankingAppBarContentLambda(
    private val fragment: RankingTabFragment
) {
    @Composable
    operator fun ScaffoldScope.invoke() {
        // Both handlers are method references on the fragment.
        NavigationButtons.SearchButton(onClick = fragment::handleClickSearchMenu)

        // The count is read on each composition from the fragment's badge.
        NavigationButtons.CartButton(
            cartCount = fragment.cartBadge.intValue,
            onClick = fragment::handleClickCartMenu
        )
    }
}
