/*
 * Carries cart tooltip and deeplink data from a response, and toEntity maps them into the domain
 * CartMeta.
 */
package com.meltatec.feature.ably.data.dao.cart

import com.meltatec.feature.ably.domain.dto.cart.CartTooltipMeta
import com.meltatec.feature.ably.domain.entity.cart.CartMeta
import com.meltatec.util.entity.logging.LoggableItem

data class ResponseCartMeta(
    val tooltip: LoggableItem<CartTooltipMeta>?,
    val deeplink: String?
) {
    /**
     * Both values, nulls included, pass through unchanged.
     */
    fun toEntity(): CartMeta {
        return CartMeta(tooltip, deeplink)
    }
}
