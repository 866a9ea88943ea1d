/*
 * Groups cart items under one delivery type and origin with a title, count and fee, keyed by a
 * string derived after deserialization.
 */
package com.garlatec.android.domain.dto.cart

import com.garlatec.android.domain.dto.DeliveryType
import com.garlatec.android.domain.dto.HasPrimaryKey
import r2.b_2

data class CartSection(
    var primaryKeyString: String,
    val deliveryOrigin: Int,
    val deliveryType: String = DeliveryType.STANDARD.value,
    val goodsCount: Int,
    val goods: List<CartItem>,
    val title: String,
    var deliveryFee: Int,
    val isSeller: Boolean
) : HasPrimaryKey, b_2 {
    /**
     * Reflects type and origin only once gsonReadPostProcess has run.
     */
    override val primaryKey: Any get() = primaryKeyString

    // Builds the primary key from delivery type and origin once deserialized.
    override fun gsonReadPostProcess() {
        // For deliveryType "A" and deliveryOrigin 2 this yields "A_2".
        primaryKeyString = "${deliveryType}_${deliveryOrigin}"
    }

    fun isShakCartSection(): Boolean {
        return deliveryType == DeliveryType.SHAK.value
    }
}
