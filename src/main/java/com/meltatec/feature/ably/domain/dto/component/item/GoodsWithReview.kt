/*
 * Models one item that combines a nudging text, a goods part and a review part. The goods part
 * meets the LikeableGoods and ClickableGoods contracts from its own fields, and takes its like
 * state and list referrer data from its like value. The review part is plain data that carries a
 * BodyInfo.
 */
package com.meltatec.feature.ably.domain.dto.component.item

import com.meltatec.feature.ably.domain.dto.BodyInfo
import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import com.meltatec.feature.ably.domain.entity.goods.ClickableGoods
import com.meltatec.feature.ably.domain.entity.goods.GoodsFirstRendering
import com.meltatec.feature.ably.domain.entity.goods.LikeableGoods

data class GoodsWithReview(
    val nudgingText: String,
    val goods: GoodsPart,
    val review: ReviewPart,
) {
    data class GoodsPart(
        val sno: Long,
        override val name: String,
        val image: String,
        override val price: Long,
        override val marketType: String?,
        override val categoryName: String?,
        val discountRate: Int,
        val deliveryType: String,
        val like: FenbeRia,
        val requireExtraBodyField: Int?,
        override val remoteDeeplink: String?,
    ) : LikeableGoods, ClickableGoods {
        /**
         * These values are fixed: this goods part is never treated as an advertisement and carries
         * no ad or first-rendering data.
         */
        override val isAdvertisement: Boolean get() = false
        override val ad: GoodsAdvertisementInfo? get() = null
        override val firstPageRendering: GoodsFirstRendering? get() = null
        override val goodsSno: Long get() = sno
        override val isLiked: Boolean get() = like.isLiked
        /**
         * Both list fields are null whenever like.referrer is null.
         */
        override val listId: String? get() = like.referrer?.listId
        override val listParams: String? get() = like.referrer?.listParams
    }

    data class ReviewPart(
        val sno: Long,
        val content: String,
        val image: String?,
        val writer: String?,
        val bodyInfo: BodyInfo,
    )
}
