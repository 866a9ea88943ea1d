package app.search.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garlatec.android.ui.fragment.search.SearchSectionFragment
import search.ui.SearchSection

private class SearchSectionContent(
    private val fragment: SearchSectionFragment
) {
    @Composable
    fun Content() {
        SearchSection(
            viewModel = fragment.searchViewModel.value,
            closeSearchSection = { fragment.activity?.onBackPressed() },
            sectionViewModel = fragment.sectionViewModel.value,
            filterViewModel = fragment.filterViewModel.value,
            menuViewModel = fragment.menuViewModel.value,
            modifier = Modifier,
        )
    }
}
