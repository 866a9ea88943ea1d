/*
 * Carries a lambda for hiding actions; by default it always returns false.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

data class SelreNoCustom(
    val getActionInvisible: () -> Boolean = { false },
)
