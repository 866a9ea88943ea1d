/*
 * Handles a callback value in one of two ways chosen by role. Role 0 turns an error into a toast
 * on the view model. Any other role dispatches the map as a sorting FilterRequest for the item.
 */
package app.filter.sync

import app.assembly.FilterRequest
import app.coupon.state2.SortingGoodsItem
import app.navigation.DialogRoute
import com.meltatec.util.exception.ResponseKnownException

class ResultHandler(
    private val snapshot: Any,
    private val role: Int,
) : (Any?) -> Unit {
    /**
     * Role 0 expects a RalroNoViewModel snapshot and a Throwable. Any other role expects a
     * SortingGoodsItem and a string-keyed map. Any other pairing throws ClassCastException.
     */
    override fun invoke(response: Any?) {
        when (role) {
            0 -> {
                val viewModel = snapshot as RalroNoViewModel
                val error = response as Throwable
                val response = error as? ResponseKnownException
                val message = response?.detail?.message
                // Errors that are not a ResponseKnownException, and null or blank detail messages,
                // fall back to the fixed generic text.
                val serverMessage = message.takeUnless { it.isNullOrBlank() }
                    ?: "요청을 전달하지 못했어요. 잠시 후 다시 시도해주세요."
                viewModel.send(DialogRoute.ToastEvent(serverMessage = serverMessage))
            }
            else -> {
                val item = snapshot as SortingGoodsItem
                // This cast does not check key and value types; entries go unchanged as the
                // content, with item.itemId as the target.
                val entries = response as Map<String, Any?>
                item.screenContext.dispatchAim(
                    FilterRequest(
                        componentActionRequestType = FilterRequest.ComponentActionRequestType.SORTING,
                        content = entries,
                        itemId = item.itemId,
                    )
                )
            }
        }
    }
}
