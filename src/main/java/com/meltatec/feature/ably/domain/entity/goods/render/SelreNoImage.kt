/*
 * Holds a URL, a float ratio and an animation flag, none nullable.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

data class SelreNoImage(
    val url: String,
    val ratio: Float,
    val useAnimation: Boolean
)
