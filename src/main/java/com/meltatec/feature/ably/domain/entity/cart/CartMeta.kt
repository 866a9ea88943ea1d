/*
 * Carries an optional loggable tooltip and an optional deeplink string; either may be null.
 */
package com.meltatec.feature.ably.domain.entity.cart

import com.meltatec.feature.ably.domain.dto.cart.CartTooltipMeta
import com.meltatec.util.entity.logging.LoggableItem

data class CartMeta(
    val tooltip: LoggableItem<CartTooltipMeta>?,
    val deeplink: String?,
)
