/*
 * Runs one of two click actions on the bound receiver, chosen by dispatchId. When dispatchId is 0,
 * it logs a sort click for a SortingGoodsItem and dispatches a sorting-filter dialog event
 * carrying the item's query key, selected text and possible items. Any other value logs a search
 * click for a HomeViewModel and dispatches a navigation request that opens search with the
 * keyboard shown.
 */
package app.textfield

import analytics.AnalyticsEvent
import app.coupon.state2.SortingGoodsItem
import app.filter.sync.ResultHandler
import app.main.HomeViewModel
import app.navigation.DialogEvent
import app.navigation.NavigationRequest
import action.ActionStyle
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class SortingClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {

    override fun invoke() {
        // The receiver's type must match the branch, or the cast throws ClassCastException.
        when (dispatchId) {
            0 -> {
                val receiver = this.receiver as app.coupon.state2.SortingGoodsItem
                val logging = receiver.logging
                // Both logging flags come from the item's own logging settings rather than fixed
                // values.
                receiver.screenContext.logger.call(
                    app.analytics.AnalyticsEvent.CLICK_SORT,
                    analytics = logging.analytics,
                    ablyOnlyLog = logging.ablyOnlyLog,
                )
                // The dialog gets a ResultHandler built on this same item, with 1 as its second
                // argument.
                receiver.screenContext.dispatchAim(
                    DialogEvent.ComponentActionSkinInfo(
                        actionName = ActionStyle.SORTING_FILTER,
                        data = mapOf(
                            "query_key" to receiver.item.queryKey,
                            "selected_item_text" to receiver.item.selectedItemText,
                            "sorting_item_list" to receiver.item.possibleItems,
                        ),
                        result = ResultHandler(receiver, 1),
                    )
                )
            }

            else -> {
                val receiver = this.receiver as app.main.HomeViewModel
                receiver.screenContext.logger.call(app.analytics.AnalyticsEvent.CLICK_SEARCH)
                receiver.dispatchAim(
                    NavigationRequest(
                        action = "com.meltatec.intent.action.SEARCH",
                        extras = mapOf(
                            "show_keyboard" to true,
                        ),
                    )
                )
            }
        }
    }
}
