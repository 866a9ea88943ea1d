package com.meltatec.feature.ably.domain.dto.cart

import java.util.Date

/**
 * 장바구니 툴팁 text
 */
data class CartTooltipMeta(
    val text: String,
    val finishedAt: Date?,
)
