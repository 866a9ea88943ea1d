/*
 * Overlays the back button in the bottom-end corner of a full-size box, but only while the
 * referrer query has non-whitespace text. The visible flag from the shared view model animates the
 * button in and out. Both flows are collected with the lifecycle, so updates pause while the
 * activity is stopped.
 */
package app.search.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.insets.AnimatedVisibilityWrapper
import com.garlatec.android.ui.activity.search.SearchActivity

@Composable
internal fun SearchResultContent(
    activity: SearchActivity
) {
    val visible = activity.sharedViewModel.visible.collectAsStateWithLifecycle()
    val referredQuery = activity.searchViewModel.referrerQuery.collectAsStateWithLifecycle().value
    // A query of only spaces counts as empty here, while the observer removes the result fragment
    // only for a truly empty string.
    val isNotBlank = !referredQuery.query.isBlank()

    if (isNotBlank) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // fillMaxWidth with end padding keeps the button 16 dp from the end edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth()
                    .padding(
                        end = 16.dp
                    ),
                contentAlignment = Alignment.BottomEnd
            ) {
                AnimatedVisibilityWrapper(
                    visible = visible.value
                ) {
                    SearchBackButtonContent(
                        activity
                    )
                }
            }
        }
    }
}
