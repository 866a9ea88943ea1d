/*
 * Callback that forwards a move tap to the folder view model's onClickMove, without arguments or
 * checks.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderDetailLegacyViewModel

class MoveClickHandler(private val viewModel: FolderDetailLegacyViewModel) : () -> Unit {
    private fun clickMove() {
        viewModel.onClickMove()
    }

    override fun invoke() {
        clickMove()
    }
}
