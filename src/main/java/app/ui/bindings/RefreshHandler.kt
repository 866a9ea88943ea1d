/*
 * Logs a REFRESH_SCREEN event with ACTION "PULL" on the tracker of the RelatedGoodsViewModel bound
 * as receiver, then calls reset() on it.
 */
package app.ui.bindings

import analytics.AnalyticsEvent as EventName
import analytics.AnalyticsParam as EventParam
import app.main.RelatedGoodsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        // A receiver that is not a RelatedGoodsViewModel throws ClassCastException here.
        val viewModel = receiver as RelatedGoodsViewModel
        viewModel.screenContext.tracker.logEvent(
            EventName.REFRESH_SCREEN,
            params = mapOf(EventParam.ACTION.of("PULL"))
        )
        viewModel.reset()
    }
}
