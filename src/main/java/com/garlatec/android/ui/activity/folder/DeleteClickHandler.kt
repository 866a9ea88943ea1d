/*
 * Turns a delete tap into a no-argument callback that forwards to the folder view model's delete
 * handler.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderDetailLegacyViewModel

class DeleteClickHandler(private val viewModel: FolderDetailLegacyViewModel) : () -> Unit {
    private fun clickDelete() {
        viewModel.onClickDelete()
    }

    override fun invoke() {
        clickDelete()
    }
}
