/*
 * Extends Goods with a nullable feedback type string.
 */
package com.meltatec.feature.commerce.domain.entity.goods

interface FeedbackableGoods : Goods {
    override val goodsSno: Long

    val feedbackType: String?
}
