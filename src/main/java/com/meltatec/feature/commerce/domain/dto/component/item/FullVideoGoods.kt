/*
 * Represents video goods for the like and click goods interfaces, deriving several of their
 * properties instead of storing them: the id comes from sno, and list data and like state come
 * from like.
 */
package com.meltatec.feature.commerce.domain.dto.component.item

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.commerce.domain.entity.goods.ClickableGoods
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.meltatec.feature.commerce.domain.entity.goods.LikeableGoods

data class FullVideoGoods(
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
) : LikeableGoods, ClickableGoods {
    override val goodsSno: Long
        get() = sno
    /**
     * Both listId and listParams are null when like has no referrer.
     */
    override val listId: String?
        get() = like.referrer?.listId
    override val listParams: String?
        get() = like.referrer?.listParams
    /**
     * Always null, so these goods never expose a remote deeplink.
     */
    override val remoteDeeplink: String?
        get() = null
    /**
     * True exactly when ad info is present.
     */
    override val isAdvertisement: Boolean
        get() = ad != null
    override val isLiked: Boolean
        get() = like.isLiked
}
