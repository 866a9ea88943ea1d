/*
 * Callable that emits a ResultEvent with an empty map to the view model.
 */
package live.ui

import app.livebroadcast.CalvaNoCouponViewModel
import app.navigation.ResultEvent

class ClearStoredRecords(
    private val receiver: CalvaNoCouponViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.emit(ResultEvent(mapOf()))
    }
}
