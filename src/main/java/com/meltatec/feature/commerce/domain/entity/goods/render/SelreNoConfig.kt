/*
 * Holds a replaceable GIF animation switch that stays off until reassigned.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

object SelreNoConfig {
    var gifAnimationEnabled: () -> Boolean = { false }
}
