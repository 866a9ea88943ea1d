/*
 * On a refresh click it records the action, restores the initial selection, reapplies the current
 * filter and then reloads, in that order.
 */
package app.goods.ranking

import app.analytics.UserAction
import app.listing.ListingViewModel
class RefreshFunction(val receiver: ListingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.dependencies.tracker.track(UserAction.CLICK_REFRESH)
        receiver.select(receiver.initialSelection.selection)
        receiver.applyFilter(receiver.currentFilter)
        receiver.reload()
    }
}
