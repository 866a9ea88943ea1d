/*
 * Shares the folder using the standard image of the first goods entry in the current item list.
 */
package com.garlatec.android.ui.activity.folder

import com.meltatec.feature.ably.viewmodel.state.goods.GoodsState

class ImageUpdater(private val activity: FolderDetailLegacyActivity) : () -> Unit {
    override fun invoke() {
        // If no entry is a GoodsState, or standard() or its image is null, null is passed to
        // shareFolder.
        activity.folderMetaViewModel.shareFolder(
            (activity.folderDetailViewModel.goodsItems.value.firstOrNull { it is GoodsState } as? GoodsState)
                ?.standard()
                ?.image
        )
    }
}
