/*
 * Holds one ordered goods line with quantity, chosen options, review state and delivery details;
 * equality and hashing look only at its two serial numbers.
 */
package com.meltatec.feature.ably.domain.dto

import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard

data class OrderItem(
    val sno: Long = 0,
    val orderSno: Long = 0,
    val ea: Int = 0,
    val goods: GoodsStandard? = null,
    val goodsOption: Option? = null,
    val options: List<String> = emptyList(),
    val isReviewable: Boolean = false,
    var reviewSno: Long? = null,
    val deliveryType: String? = null,
    val deliveryInformationMessage: String? = null,
    val orderStatus: String? = null,
) {
    enum class Type(val code: Int) {
        Standard(0),
        Gift(1),
        Naver(2);

        companion object {
            /**
             * Unknown codes, such as 5, fall back to Standard instead of failing.
             */
            fun from(code: Int) = Type.values().firstOrNull { it.code == code } ?: Standard
        }
    }

    // Items are identified by sno and orderSno only
    override fun equals(other: Any?): Boolean {
        // The superclass here is Any, so this checks whether both references point to the same
        // instance.
        if (super.equals(other)) return true
        return other is OrderItem && sno == other.sno && orderSno == other.orderSno
    }

    override fun hashCode(): Int {
        // Uses only the fields equals compares, so items that are equal hash the same whatever
        // their other fields hold.
        var result = sno.hashCode()
        result = 31 * result + orderSno.hashCode()
        return result
    }

    /**
     * A null deliveryType never matches, so this returns false.
     */
    fun isShakDelivery() = deliveryType == DeliveryType.SHAK.value
}
