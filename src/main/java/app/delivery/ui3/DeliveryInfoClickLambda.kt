/*
 * Suspend click action that runs the click handler first and then dismisses the balloon through
 * the listener.
 */
package app.delivery.ui3

import app.ui2.BalloonDismissListener

internal class DeliveryInfoClickLambda(
    val onClick: () -> Unit,
    val state: BalloonDismissListener
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        onClick()
        state.dismiss()
    }
}
