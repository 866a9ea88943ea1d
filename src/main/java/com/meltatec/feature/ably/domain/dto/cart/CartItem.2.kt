package com.meltatec.feature.ably.domain.dto.cart

/**
 * Equal counts pass: ea 3 with stock 3 gives true, ea 4 gives false.
 */
val CartItem.hasStock get() = ea <= stock
