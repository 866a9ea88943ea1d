package app.ui.bindings

import analytics.AnalyticsEvent as EventName
import app.main.RelatedGoodsViewModel
import app.main.ShowMessageLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class SyroLixClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The click is logged before kotlinx.coroutines.BuildersKt.c runs, so it is recorded even if that call throws.
     */
    override fun invoke() {
        val viewModel = receiver as RelatedGoodsViewModel
        viewModel.screenContext.tracker.logEvent(EventName.CLICK_TODAY_DELIVERY)
        viewModel.screenContext.launch(block = ShowMessageLambda(viewModel, null))
    }
}
