/*
 * Handles a like-folder choice. It sends a LoadingEffect right away, then launches LikeGoodsAction
 * in the screen's coroutine scope, so the suspending recommend work runs without blocking the
 * caller.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import kotlinx.coroutines.launch

internal class LikeFolderSelectedHandler(
    private val model: GoodsDetailViewModel,
    private val standard: GoodsStandard,
) {
    fun onLikeFolderSelected(fenbeRiaDetail: FenbeRiaDetail, folder: Folder) {
        // Sent before the launch, so the loading state is requested before the coroutine starts.
        model.sendAction(GoodsDetailViewModel.LoadingEffect())
        model.screenContext.launch {
            LikeGoodsAction(
                model = model,
                standard = standard,
                folder = folder,
                detail = fenbeRiaDetail
            ).invoke()
        }
    }
}
