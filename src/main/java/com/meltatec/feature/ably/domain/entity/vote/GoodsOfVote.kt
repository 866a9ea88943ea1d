package com.meltatec.feature.ably.domain.entity.vote

/**
 * Each goods item belongs to one vote option, matched by voteOptionSno.
 */
data class GoodsOfVote(
    /** 상품 고유 번호 */
    val sno: Long,
    /** 투표 항목 번호 */
    val voteOptionSno: Long,
    /** 상품명 */
    val name: String,
    /** 이미지 */
    val image: String,
    /** 가격 */
    val price: Int,
    /** 할인율 */
    val discountRate: Int,
    /** 삭제 여부 */
    val isDeletedGoods: Boolean
)
