package app.factory

import lambdas.DerivedStateLambda
import o2.g0_2
import o2.o3_2
import o2.x1_2
import s3.a_2
import w4.x_2
import ui.n0_2

/**
 * Forwards every callback to delegate unchanged; only u0 also records the direction.
 */
class NestedScrollWrapper(val delegate: a_2, val listState: n0_2) : a_2 {
    /**
     * Starts true, so before any non-zero fling the list counts as scrolling up.
     */
    val isScrollingUp: x1_2<Boolean> = o3_2.f(true)
    val isVisible: g0_2<*> = o3_2.d(DerivedStateLambda(this, 1))

    override suspend fun H(consumed: Long, available: Long): x_2 {
        return delegate.H(consumed, available)
    }

    override fun N(source: Int, available: Long): Long {
        return delegate.N(source, available)
    }

    override fun a0(source: Int, consumed: Long, available: Long): Long {
        return delegate.a0(source, consumed, available)
    }

    override suspend fun u0(available: Long): x_2 {
        // Remember the direction of the last non-zero vertical fling before delegating.
        if (x_2.c(available) != 0.0f) {
            // Positive counts as up: 3.0f stores true, and -3.0f stores false.
            val scrollingUp = x_2.c(available) > 0.0f
            isScrollingUp.value = scrollingUp
        }
        return delegate.u0(available)
    }
}
