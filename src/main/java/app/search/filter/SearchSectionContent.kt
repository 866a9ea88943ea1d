/*
 * Renders SearchSection with the view models held by the given SearchSectionFragment. Clearing the
 * search view's focus puts the hosting SearchActivity into its loading state.
 */
package app.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garlatec.android.ui.activity.search.SearchActivity
import com.garlatec.android.ui.fragment.search.SearchSectionFragment
import search.ui.SearchSection

internal class SearchSectionContent(
    private val fragment: SearchSectionFragment
) {
    @Composable
    fun Content() {
        SearchSection(
            searchViewModel = fragment.searchViewModel,
            onClearSearchViewFocused = { (fragment.activity as? SearchActivity)?.setLoading(true) },
            recentSearchTagListViewModel = fragment.sectionViewModel,
            recommendSearchTagListViewModel = fragment.filterViewModel,
            popularSearchTagListViewModel = fragment.menuViewModel,
            modifier = Modifier,
        )
    }
}
