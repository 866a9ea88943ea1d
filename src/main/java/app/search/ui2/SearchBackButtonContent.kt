/*
 * Draws a 40 dp scroll-to-top button, padded 16 dp from the bottom, that calls the activity's
 * scrollToStart when clicked.
 */
package app.search.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.scrollToTopButton
import com.garlatec.android.ui.activity.search.SearchActivity

@Composable
internal fun SearchBackButtonContent(
    activity: SearchActivity
) {
    scrollToTopButton(
        onClick = {
            activity.scrollToStart()
        },
        modifier = Modifier
            .padding(
                bottom = 16.dp
            )
            .size(40.dp)
    )
}
