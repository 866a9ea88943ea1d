/*
 * Holds one goods item's listing data and exposes it through the like, add-to-cart, click and
 * feedback goods interfaces. Some interface members are derived rather than stored: image and sno
 * back goodsImage and goodsSno, list fields come from the like state, and advertisement status
 * follows the ad field.
 */
package com.meltatec.feature.commerce.domain.entity.goods

import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.commerce.domain.dto.component.action.ComponentAction
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia

data class GoodsCore(
    val sno: Long,
    private val image: String,
    override val name: String,
    override val marketSno: Long,
    override val marketName: String,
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
    val expectedReward: Int?,
) : LikeableGoods,
    AddCartableGoods,
    ClickableGoods,
    FeedbackableGoods {

    override val goodsImage: String
        get() = image
    override val goodsSno: Long
        get() = sno
    /**
     * Null whenever like has no referrer, and listParams below follows the same path.
     */
    override val listId: String?
        get() = like.referrer?.listId
    override val listParams: String?
        get() = like.referrer?.listParams
    /**
     * True for any non-null ad.
     */
    override val isAdvertisement: Boolean
        get() = ad != null
    override val isLiked: Boolean
        get() = like.isLiked
}
