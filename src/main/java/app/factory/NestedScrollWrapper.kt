package app.factory

import lambdas.DerivedStateLambda
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Forwards every callback to delegate unchanged; only u0 also records the direction.
 */
class NestedScrollWrapper(val delegate: NestedScrollConnection, val listState: LazyListState) : NestedScrollConnection {
    /**
     * Starts true, so before any non-zero fling the list counts as scrolling up.
     */
    val isScrollingUp: MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(true)
    val isVisible: DerivedState<*> = androidx.compose.runtime.derivedStateOf(DerivedStateLambda(this, 1))

    override suspend fun H(consumed: Long, available: Long): Velocity {
        return delegate.H(consumed, available)
    }

    override fun N(source: Int, available: Long): Long {
        return delegate.N(source, available)
    }

    override fun a0(source: Int, consumed: Long, available: Long): Long {
        return delegate.a0(source, consumed, available)
    }

    override suspend fun u0(available: Long): Velocity {
        // Remember the direction of the last non-zero vertical fling before delegating.
        if (Velocity.c(available) != 0.0f) {
            // Positive counts as up: 3.0f stores true, and -3.0f stores false.
            val scrollingUp = Velocity.c(available) > 0.0f
            isScrollingUp.value = scrollingUp
        }
        return delegate.u0(available)
    }
}
