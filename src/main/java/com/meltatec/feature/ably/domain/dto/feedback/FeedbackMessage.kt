/*
 * Groups a titled list of Feedback entries with an optional FeedbackGoods.
 */
package com.meltatec.feature.ably.domain.dto.feedback

import com.meltatec.feature.commerce.domain.dto.feedback.FeedbackGoods

data class FeedbackMessage(
    val title: String,
    val feedbacks: List<Feedback>,
    val goods: FeedbackGoods?,
)
