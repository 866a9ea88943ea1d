/*
 * Callback that starts the cover-image editor through the folder meta view model, passing the
 * activity along.
 */
package com.garlatec.android.ui.activity.folder

class FilterRefreshHandler(private val activity: FolderDetailLegacyActivity) : () -> Unit {
    override fun invoke() {
        activity.folderMetaViewModel.onClickCoverImageEditor(activity)
    }
}
