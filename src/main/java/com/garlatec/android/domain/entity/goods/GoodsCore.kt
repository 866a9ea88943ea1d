/*
 * Carries one goods item's core data: identity, name, image, price, discount, sales count,
 * delivery type, like value and new or hotdeal flags, with nullable market name, closed reason,
 * ranking and ad info.
 */
package com.garlatec.android.domain.entity.goods

import com.garlatec.android.domain.dto.GoodsAdvertisementInfo
import com.garlatec.android.domain.dto.component.item.FenbeRia

data class GoodsCore(
    val sno: Long,
    val name: String,
    val image: String,
    val marketName: String?,
    val closedReason: String?,
    val like: FenbeRia,
    val price: Int,
    val discountRate: Int,
    val ranking: Int?,
    val sellCount: Int,
    val deliveryType: String,
    val isNew: Boolean,
    val isHotdeal: Boolean,
    val isPremiumHotdeal: Boolean,
    val ad: GoodsAdvertisementInfo?,
)
