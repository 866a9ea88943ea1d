/*
 * Chooses between saving and leaving edit mode based on hasCoverImageChanged. A changed cover
 * launches SaveFolderCoverCoroutine with ShowErrorHandler, both given the folder meta state.
 * Otherwise ExitEditConfirm runs with false on the view model's screen context.
 */
package app.folder.actions

import app.coroutine.launchWithHandler
import app.delivery2.SaveFolderCoverCoroutine
import app.delivery2.ShowErrorHandler
import app.folder2.ExitEditConfirm
import app.folder2.FolderGoodsViewModel
import kotlinx.coroutines.launch

class ToggleEditModeAction(
    private val viewModel: FolderGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {

        viewModel.folderMetaState.run {
            if(hasCoverImageChanged()) {
                screenContext.launchWithHandler(
                    block = SaveFolderCoverCoroutine(this),
                    onError = ShowErrorHandler(this)
                )
            } else {
               viewModel.screenContext.launch(
                   block = ExitEditConfirm(viewModel, false)
               )
            }
        }
    }
}
