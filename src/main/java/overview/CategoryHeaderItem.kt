/*
 * Draws the ad banner that sits above the category rows, with its state coming from the tracker
 * given at construction.
 */
package overview

import ads.AdDisplayTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.anchor.AdBanner
/**
 * Header ad banner item in category list.
 */
class CategoryHeaderItem(
    private val adDisplayTracker: AdDisplayTracker,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Clip follows padding, so the 4dp rounded corners shape the inset banner rather than the
        // full-width slot around it.
        AdBanner(
            state = adDisplayTracker,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(4.dp))
        )
    }
}
