/*
 * Closes the given coupon list bottom sheet each time it is invoked.
 */
package ably.coupon.ui

internal class DismissFunction(private val receiver: CouponListBottomSheet) : Function0<Unit> {
    override fun invoke() {
        receiver.dismiss()
    }
}
