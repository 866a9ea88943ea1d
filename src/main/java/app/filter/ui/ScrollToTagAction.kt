/*
 * Scrolls the list with animation to tag's index, offset by -200 px. A null tag, or one that is
 * not in tags, does nothing.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListState
import com.meltatec.feature.ably.domain.dto.AgeTag

suspend fun ScrollToTagAction(tag: AgeTag?, tags: List<AgeTag>, listState: LazyListState) {
    tag?.let(tags::indexOf)?.takeIf { it >= 0 }?.let { index ->
        listState.animateScrollToItem(index, -200)
    }
}
