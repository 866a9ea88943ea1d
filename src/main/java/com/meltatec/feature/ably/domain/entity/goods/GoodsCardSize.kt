/*
 * The three size options for a goods card.
 */
package com.meltatec.feature.ably.domain.entity.goods

enum class GoodsCardSize {
    LARGE, MEDIUM, SMALL
}
