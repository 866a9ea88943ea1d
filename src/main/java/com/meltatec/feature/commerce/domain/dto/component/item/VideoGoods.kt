/*
 * Holds one goods entry with a video and adapts it to the LikeableGoods and ClickableGoods
 * contracts. Most overridden members come straight from the constructor. goodsSno,
 * isAdvertisement, isLiked, listId and listParams are computed on each read from sno, ad and like,
 * so they always follow those values.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.commerce.domain.entity.goods.ClickableGoods
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.meltatec.feature.commerce.domain.entity.goods.LikeableGoods
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoImage
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoImageBadge

data class VideoGoods(
    val sno: Long,
    val video: SimpleVideo,
    val like: FenbeRia,

    override val name: String,
    override val marketSno: Long,
    override val marketName: String,
    override val marketType: String?,
    override val categoryName: String?,
    override val price: Long,
    override val ad: GoodsAdvertisementInfo?,
    override val firstPageRendering: GoodsFirstRendering?,
    val discountRate: Int?,
    val image: SelreNoImage,
    val imageBadgeList: List<SelreNoImageBadge>?,
) : LikeableGoods, ClickableGoods {

    override val goodsSno: Long
        get() = sno

    /**
     * Returns null on every read, so this goods never exposes a remote deeplink.
     */
    override val remoteDeeplink: String?
        get() = null

    /**
     * True exactly when ad is non-null; the ad's contents are not checked.
     */
    override val isAdvertisement: Boolean get() = ad != null

    override val isLiked: Boolean get() = like.isLiked

    /**
     * Null when like has no referrer; listParams below follows the same rule.
     */
    override val listId: String?
        get() = like.referrer?.listId

    override val listParams: String?
        get() = like.referrer?.listParams
}
