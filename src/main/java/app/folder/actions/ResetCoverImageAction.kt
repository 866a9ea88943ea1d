/*
 * Turns edit mode on, restores the cover image state to the stored folder meta's image, and clears
 * any picked imageUri.
 */
package app.folder.actions

import app.folder2.FolderGoodsViewModel

class ResetCoverImageAction(
    private val viewModel: FolderGoodsViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.folderEditorState.setEditMode(true)
        viewModel.folderMetaState.run {
            coverImageState.value = folderMeta.value?.coverImage
            imageUri = null
        }
    }
}
