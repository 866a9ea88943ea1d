/*
 * Extends Goods with an optional deeplink, ad info, list identifiers and first-page rendering data
 * for goods that can be clicked.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo

interface ClickableGoods : Goods {
    override val goodsSno: Long

    val remoteDeeplink: String?

    val ad: GoodsAdvertisementInfo?

    val listId: String?

    val listParams: String?

    val firstPageRendering: GoodsFirstRendering?
}
