/*
 * Names the three card sizes that a GoodsCardBody can use.
 */
package com.meltatec.feature.commerce.domain.entity.goods

enum class GoodsCardSize {
    LARGE, MEDIUM, SMALL
}
