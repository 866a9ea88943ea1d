/*
 * Holds lambdas, so each flag is re-read on every call.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

data class SelreNoCustom(
    val getActionInvisible: () -> Boolean = { false },
    val useGifAnimation: () -> Boolean = { SelreNoConfig.gifAnimationEnabled() },
)
