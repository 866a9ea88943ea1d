/*
 * Click action that first records the move-goods analytics event and then launches
 * ChooseFolderLambda on the screen context. Failures go to a new ErrorHandlerLambda built with the
 * view model and 0. The event is tracked before the launch, so it is recorded whatever the
 * coroutine's outcome.
 */
package app.folder.actions

import analytics.AnalyticsEvent
import app.coroutine.launchWithHandler
import app.folder2.ChooseFolderLambda
import app.folder2.ErrorHandlerLambda
import app.folder2.FolderGoodsViewModel

class MoveGoodsClickAction(
    private val viewModel: FolderGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.screenContext.tracker.trackEvent(
            event = AnalyticsEvent.CLICK_MOVE_GOODS_TO_OTHER_FOLDER,
        )
        viewModel.screenContext.launchWithHandler(
            block = ChooseFolderLambda(
                viewModel = viewModel
            ),
            onError = { ErrorHandlerLambda(viewModel, 0).invoke(it) }
        )
    }
}
