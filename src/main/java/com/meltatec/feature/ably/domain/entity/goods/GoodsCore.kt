/*
 * Concrete goods record that fulfils the likeable, cart, clickable and feedback goods contracts
 * from one set of constructor fields. Several interface members are computed rather than stored.
 * The goods number and image come from sno and image, the list context comes from the like's
 * referrer, and the advertisement flag depends on whether ad is present.
 */
package com.meltatec.feature.ably.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.ably.domain.dto.component.action.ComponentAction
import com.meltatec.feature.ably.domain.dto.component.item.FenbeRia

data class GoodsCore(
    val sno: Long,
    private val image: String,
    override val name: String,
    override val marketSno: Long,
    override val marketType: String?,
    override val deliveryType: String,
    override val categoryName: String?,
    val like: FenbeRia,
    override val price: Long,
    override val ad: GoodsAdvertisementInfo?,
    val onClick: ComponentAction?,
    override val remoteDeeplink: String?,
    val onReturn: ComponentAction?,
    override val feedbackType: String?,
    override val firstPageRendering: GoodsFirstRendering?,
) : LikeableGoods, AddCartableGoods, ClickableGoods, FeedbackableGoods {

    override val goodsSno: Long
        get() = sno

    override val goodsImage: String
        get() = image

    /**
     * Null when the like has no referrer.
     */
    override val listId: String?
        get() = like.referrer?.listId

    override val listParams: String?
        get() = like.referrer?.listParams

    /**
     * True whenever ad info is non-null.
     */
    override val isAdvertisement: Boolean
        get() = ad != null

    override val isLiked: Boolean
        get() = like.isLiked

}
