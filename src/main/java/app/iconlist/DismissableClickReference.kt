/*
 * Holds one receiver plus an Int kind and turns them into a single no-argument click callback.
 */
package app.iconlist

import app.icon2.IconState
import app.alert.GuideDialogFragment

private class DismissableClickReference<SelfT>(private val receiver: SelfT, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 casts the receiver to IconState and clicks it; any other kind casts it to
        // GuideDialogFragment and dismisses it, so the receiver's type must match the kind or the
        // cast throws.
        when (kind) {
            0 -> (receiver as IconState).onClicked()
            else -> (receiver as GuideDialogFragment).dismiss()
        }
    }
}
