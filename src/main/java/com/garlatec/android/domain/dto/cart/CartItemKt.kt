/*
 * True when quantity ea is at most stock, e.g. ea 3, stock 3.
 */
@file:JvmName("CartItemKt")

package com.garlatec.android.domain.dto.cart

val CartItem.hasStock: Boolean
    get() = ea <= stock
