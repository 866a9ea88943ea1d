/*
 * Suspending action that calls dismiss on the captured BalloonDismissListener every time it runs.
 */
package app.cart.upsell

import app.ui2.BalloonDismissListener

class StateActionContinuation(private val state: BalloonDismissListener) : suspend () -> Unit {

    override public suspend operator fun invoke() {
        state.dismiss()
    }
}
