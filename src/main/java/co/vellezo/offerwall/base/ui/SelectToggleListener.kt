/*
 * Handles a click by flipping the captured text view's selected state and passing the new state to
 * onToggle. The clicked view argument is ignored.
 */
package co.vellezo.offerwall.base.ui

import android.view.View
import co.vellezo.offerwall.base.ui.view.AOTextView

internal class SelectToggleListener(
    private val view: AOTextView,
    private val onToggle: ((Boolean) -> Unit)?,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val newSelected = !view.isSelected
        view.isSelected = newSelected
        onToggle?.invoke(newSelected)
    }
}
