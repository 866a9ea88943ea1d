/*
 * Callable that passes its Long argument to the view model's removeGoods.
 */
package live.ui

import app.livebroadcast.CalvaNoCouponViewModel

class WeakRefRecorder(
    private val receiver: CalvaNoCouponViewModel,
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        receiver.removeGoods(p1)
    }
}
