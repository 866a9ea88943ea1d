/*
 * Click action that tracks the today-delivery event and then launches ShowMessageLambda with a
 * plain launch, so no error handler is attached to that coroutine.
 */
package app.folder.actions

import analytics.AnalyticsEvent
import app.folder2.FolderGoodsViewModel
import app.folder2.ShowMessageLambda
import kotlinx.coroutines.launch

class SyroLixClickAction(
    private val viewModel: FolderGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.screenContext.tracker.trackEvent(
            event = AnalyticsEvent.CLICK_TODAY_DELIVERY
        )
        viewModel.screenContext.launch(
            block = ShowMessageLambda(
                viewModel = viewModel,
            )
        )
    }
}
