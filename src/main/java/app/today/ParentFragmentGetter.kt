/*
 * Two small function objects: one returns the fragment's required parent fragment, the other
 * reports whether a float state is above zero.
 */
package app.today

import androidx.compose.runtime.State
import androidx.fragment.app.Fragment

class ParentFragmentGetter(private val fragment: TodayFragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment.requireParentFragment()
}

class PositiveValueCheck(private val state: State<Float>) : () -> Boolean {

    override fun invoke(): Boolean = state.value > 0f
}
