/*
 * Extends Goods with nullable list context, a remote deeplink, ad info and first-page rendering
 * data.
 */
package com.meltatec.feature.ably.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo

interface ClickableGoods : Goods {

    val listId: String?

    val listParams: String?

    val remoteDeeplink: String?

    val ad: GoodsAdvertisementInfo?

    val firstPageRendering: GoodsFirstRendering?

}
