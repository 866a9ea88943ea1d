package app.factory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Forwards every callback to delegate unchanged; only onPreFling also records the direction.
 */
class NestedScrollWrapper(@JvmField val delegate: NestedScrollConnection, @JvmField val listState: LazyListState) : NestedScrollConnection {
    /**
     * Starts true, so before any non-zero fling the list counts as scrolling up.
     */
    @JvmField
    val isScrollingUp: MutableState<Boolean> = mutableStateOf(true)

    /** True while the list shows its first item from its very top. */
    @JvmField
    val isAtTop: State<Boolean> = derivedStateOf {
        listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return delegate.onPostFling(consumed, available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return delegate.onPreScroll(available, source)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return delegate.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Remember the direction of the last non-zero vertical fling before delegating.
        if (available.y != 0.0f) {
            // Positive counts as up: 3.0f stores true, and -3.0f stores false.
            val scrollingUp = available.y > 0.0f
            isScrollingUp.value = scrollingUp
        }
        return delegate.onPreFling(available)
    }
}
