/*
 * Zero-argument action that launches DeleteGoodsLambda for the view model on its screen context,
 * with DeleteFailureHandler receiving any error the launched block raises.
 */
package app.folder.actions

import app.coroutine.launchWithHandler
import app.folder2.DeleteFailureHandler
import app.folder2.DeleteGoodsLambda
import app.folder2.FolderGoodsViewModel

class FolderReloadAction(
    private val viewModel: FolderGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.screenContext.launchWithHandler(
            block = DeleteGoodsLambda(
                viewModel = viewModel,
            ),
            onError = DeleteFailureHandler(viewModel)
        )
    }
}
