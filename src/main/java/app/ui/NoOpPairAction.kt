/*
 * Takes two IntRect bounds and ignores them; invoking it does nothing.
 */
package app.ui

import androidx.compose.ui.unit.IntRect

class NoOpPairAction : (IntRect, IntRect) -> Unit {

    override fun invoke(bounds: IntRect, bounds2: IntRect) {
        // intentionally empty
    }
}
