/*
 * Scrolls the lazy list to each emitted index, passing -500 as the scroll offset.
 */
package app.photoalbum

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class AlbumPageCollector(
    private val pagerState: LazyListState
): FlowCollector<Int>{
    override suspend fun emit(value: Int) {
        pagerState.scrollToItem(value, -500)
    }
}
