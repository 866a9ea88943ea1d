/*
 * Wraps the sheet's dismiss call as a plain no-argument function for callbacks.
 */
package ably.coupon.ui

internal class DismissAction(val receiver: DismissableSheetFragment) : Function0<Unit> {
    override fun invoke() = receiver.dismiss()
}
