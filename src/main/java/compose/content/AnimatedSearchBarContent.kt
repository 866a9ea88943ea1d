/*
 * Supplies the search field as AnimatedVisibility content, built from a search state and three
 * callbacks fixed at construction.
 */
package compose.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.search.SearchGoodsState

internal class AnimatedSearchBarContent(
    private val state: SearchGoodsState,
    private val onUpdateQuery: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val onToggleSearchBar: () -> Unit,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The query goes in as a lambda so the field reads state.query when it draws, and
        // cancelling calls the search-bar toggle.
        searchField(
            queryProvider = { state.query },
            onUpdateQuery = onUpdateQuery,
            onSearch = onSearch,
            onCancel = onToggleSearchBar,
        )
    }
}
