/*
 * Same dismiss call as DismissAction, exposed as a suspend function type.
 */
package ably.coupon.ui

class DismissSuspendFunction(val receiver: DismissableSheetFragment) : suspend () -> Unit {
    override suspend fun invoke() = receiver.dismiss()
}
