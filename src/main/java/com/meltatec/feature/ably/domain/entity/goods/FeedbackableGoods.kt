/*
 * Extends Goods with an optional feedback type string.
 */
package com.meltatec.feature.ably.domain.entity.goods

interface FeedbackableGoods : Goods {

    val feedbackType: String?

}
