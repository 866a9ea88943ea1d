/*
 * Each invocation emits a ResultEvent carrying an empty map through the receiver.
 */
package live.ui

import app.livebroadcast.CalvaNoCouponViewModel
import app.navigation.ResultEvent

class EmptyMapViewModelCall(private val receiver: CalvaNoCouponViewModel) : () -> Unit {
    override fun invoke() {
        receiver.emit(ResultEvent(emptyMap()))
    }
}
