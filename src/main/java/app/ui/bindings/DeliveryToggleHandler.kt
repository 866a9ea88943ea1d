/*
 * Handles the delivery toggle for the RelatedGoodsViewModel bound as receiver. It logs the toggle
 * click with the list id, the new state and DeliveryType.TODAY. It then stores the state in both
 * uiState and the view model's syroLixOn, and calls reset() last.
 */
package app.ui.bindings

import analytics.AnalyticsEvent as EventName
import analytics.AnalyticsParam as EventParam
import app.main.RelatedGoodsViewModel
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryToggleHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    override fun invoke(isToday: Boolean) {
        val viewModel = receiver as RelatedGoodsViewModel
        val screenContext = viewModel.screenContext
        screenContext.tracker.setProperties(emptyMap(), emptyMap())
        screenContext.tracker.logEvent(
            EventName.CLICK_HEADLINE_XSMALL_ONE_LINE_TOGGLE,
            params = mapOf(
                EventParam.LIST_ID.of(viewModel.listId),
                EventParam.IS_ON.of(isToday),
                EventParam.TOGGLE_TYPE.of(DeliveryType.TODAY.value)
            )
        )
        // Compare-and-set loop on the UI state
        val uiState = viewModel.uiState
        // Each pass re-reads uiState.value, so the loop repeats until b accepts a copy built from
        // the latest state.
        while (true) {
            val current = uiState.value
            if (uiState.b(current, current.copy(isSyroLixOn = isToday))) break
        }
        viewModel.syroLixOn = isToday
        viewModel.reset()
    }
}
