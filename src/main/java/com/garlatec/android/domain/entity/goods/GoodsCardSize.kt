/*
 * Lists the three sizes a goods card body can take.
 */
package com.garlatec.android.domain.entity.goods

enum class GoodsCardSize {
    LARGE,
    MEDIUM,
    SMALL
}
