/*
 * Collects the suggestion list and its visibility flag with lifecycle awareness and renders the
 * list with a click handler only while the flag is true.
 */
package app.search.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.ui.activity.search.SearchActivity
import app.search.ui.SuggesterViews

/**
 * Renders the suggester (autocomplete suggestion) list content for [SearchActivity].
 */
class SuggesterListContent(
    private val activity: SearchActivity
) {
    @Composable
    operator fun invoke() {
        val viewModel = activity.searchViewModel
        val suggesterList by viewModel.suggesterListFlow.collectAsStateWithLifecycle()
        val isVisible by viewModel.suggestionsCombined.collectAsStateWithLifecycle()

        // When hidden, nothing here is composed, so the remembered click handler is dropped and
        // rebuilt the next time the list shows.
        if (isVisible) {
            val onSuggesterClick = remember(activity) { SuggesterClickHandler(activity) }
            SuggesterViews.renderSuggesterList(
                suggesterList = suggesterList,
                onSuggesterClick = onSuggesterClick,
                modifier = Modifier
            )
        }
    }
}
