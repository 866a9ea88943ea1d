/*
 * Declares four goods sale states; ordinals follow declaration order.
 */
package com.meltatec.feature.commerce.domain.entity.goods

enum class GoodsSaleType {
    ON_SALE,
    SOLD_OUT,
    SALE_WAIT,
    STOP_SALE
}
