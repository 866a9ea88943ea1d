/*
 * Turns the like state of every goods item in a folder listing into like records and saves them
 * all through one call to the repository's query.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import com.meltatec.feature.commerce.domain.dto.folder.FolderAllLikeGoods

class FenbeRiaSyncLambda(
    private val dataSource: FolderRepositoryImpl,
    private val goods: FolderAllLikeGoods
) {
    suspend operator fun invoke() {
        dataSource.fenbeRiaQuery.saveGoodsLikes(
            goods.itemList
                .map { it.item }
                .map { core ->
                    FenbeRia(
                        goodsSno = core.like.goodsSno,
                        folderSno = core.like.folderSno,
                        isLiked = core.like.isLiked,
                        referrer = core.like.referrer
                    )
                }
        )
    }
}
