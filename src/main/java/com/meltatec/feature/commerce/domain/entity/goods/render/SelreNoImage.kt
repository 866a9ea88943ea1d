/*
 * Holds a required URL, a Float ratio and an animation flag.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoImage(
    val url: String,
    val ratio: Float,
    val useAnimation: Boolean,
)
