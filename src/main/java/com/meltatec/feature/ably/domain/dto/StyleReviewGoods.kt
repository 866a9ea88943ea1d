/*
 * Summary of the goods that a style review refers to, with its own Logging value.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.util.entity.logging.Logging

data class StyleReviewGoods(
    val sno: Long,
    val name: String,
    val image: String,
    val sellCount: Int,
    val logging: Logging
)
