/*
 * One order line with its goods, quantity, options and review state; equality and hashing use only
 * the two serial numbers.
 */
package com.garlatec.android.domain.dto

data class OrderItem(
    val sno: Long = 0,
    val orderSno: Long = 0,
    val ea: Int = 0,
    val goods: Goods? = null,
    val options: List<String> = listOf(),
    // 리뷰 여부
    val isReviewable: Boolean = false,
    var reviewSno: Long? = null,
    val deliveryType: String? = null
) {

    /**
     * Declared outside the constructor, so it is mutable and left out of copy, toString and the
     * equality below.
     */
    var isDisplayed: Boolean = false

    fun isShakDelivery(): Boolean = deliveryType == DeliveryType.SHAK.value

    // Items are identified by their own and their order's serial numbers
    override fun equals(other: Any?): Boolean {
        // The same instance is equal at once.
        if (super.equals(other)) {
            return true
        }
        val item = other as? OrderItem ?: return false
        return sno == item.sno && orderSno == item.orderSno
    }

    override fun hashCode(): Int {
        var result = sno.hashCode()
        // With sno 1 and orderSno 2 the hash is 1*31+2 = 33; no other field changes it, so it
        // agrees with equals.
        result = result * 31 + orderSno.hashCode()
        return result
    }
}
