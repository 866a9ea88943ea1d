/*
 * No-argument callback that forwards a tap to the folder view model's onClickShakDeliveryMore and
 * adds no logic of its own.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.feature.ably.viewmodel.viewmodel.folderdetaillegacy.FolderDetailLegacyViewModel

class ShakDeliveryMoreHandler(private val viewModel: FolderDetailLegacyViewModel) : () -> Unit {
    private fun clickShakDeliveryMore() {
        viewModel.onClickShakDeliveryMore()
    }

    override fun invoke() {
        clickShakDeliveryMore()
    }
}
