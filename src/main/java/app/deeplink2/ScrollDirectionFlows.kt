package app.deeplink2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

object ScrollDirectionFlows {
    /**
     * Whether the list has scrolled away from its top: true once it moves past its first item or
     * more than 200 px into it (index 0 at offset 250, say); emitted each time that changes.
     */
    fun observeScrollDirection(state: LazyListState): Flow<Boolean> =
        snapshotFlow { state.firstVisibleItemIndex != 0 || state.firstVisibleItemScrollOffset > 200 }
}
