package app.ui.bindings

import app.analytics.EventName
import app.main.RelatedGoodsViewModel
import app.main.ShowMessageLambda
import kotlin.jvm.internal.FunctionReferenceImpl

class SyroLixClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The click is logged before sb0.i_2.c runs, so it is recorded even if that call throws.
     */
    override fun invoke() {
        val viewModel = receiver as RelatedGoodsViewModel
        viewModel.screenContext.tracker.logEvent(EventName.CLICK_TODAY_DELIVERY)
        sb0.i_2.c(
            viewModel.screenContext, null, null,
            ShowMessageLambda(viewModel, null), 3
        )
    }
}
