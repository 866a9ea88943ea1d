/*
 * Sets the nudge state's isEnabled flag to true; repeat calls change nothing.
 */
package goodsdetail.ui

import affiliate.viewmodel.GoodsDetailNudgeState

internal class LoggedFlagSetter(private val receiver: GoodsDetailNudgeState) : () -> Unit {
    override fun invoke() {
        receiver.isEnabled = true
    }
}
