/*
 * Composes the image-search balloon in the app bar, feeding it the view model's tooltip visibility
 * and two callbacks: one that dismisses the tooltip and one that opens image search.
 */
package app.search.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garlatec.android.ui.activity.search.SearchActivity
import app.ui.anchor.BalloonDialog

/**
 * Renders the Compose app bar content for the image-search feature on [SearchActivity].
 */
class SearchAppBarContent(
    private val activity: SearchActivity
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The balloon is shown exactly while imageSearchTooltipVisible holds true.
        val isSelectedState by activity.searchViewModel.imageSearchTooltipVisible.collectAsStateWithLifecycle()
        // Keyed on the view model, so the same callback object survives recompositions and is
        // rebuilt only when the view model instance changes.
        val anchorHost = remember(activity.searchViewModel) {
            ImageSearchTooltipRef(activity.searchViewModel)
        }
        // Same keying as above, for the click callback.
        val balloonClick = remember(activity.searchViewModel) {
            ImageSearchClickRef(activity.searchViewModel)
        }
        BalloonDialog(
            hasVisibility = isSelectedState,
            onDismiss = anchorHost,
            onClickSearch = balloonClick,
            modifier = Modifier
        )
    }
}
