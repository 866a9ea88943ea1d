/*
 * Lets an ActionListener's click be invoked as a suspend call that forwards straight to onClick.
 */
package app.primarycard

import app.coupon.state2.ActionListener

class OnClickAdapter(
    val receiver: ActionListener
) {
    suspend operator fun invoke() {
        receiver.onClick()
    }
}
