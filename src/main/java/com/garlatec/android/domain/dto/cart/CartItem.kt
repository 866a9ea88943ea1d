/*
 * Holds one cart row: product identity, chosen option, quantity ea, price figures, stock and
 * delivery type, with cartSno as its primary key.
 */
package com.garlatec.android.domain.dto.cart

import com.garlatec.android.domain.dto.Category
import com.garlatec.android.domain.dto.DeliveryType
import com.garlatec.android.domain.dto.HasPrimaryKey
import com.garlatec.android.domain.dto.Option

data class CartItem(
    val cartSno: Long,
    val sno: Long,
    val name: String,
    val image: String,
    val isOpen: Boolean,
    val isNew: Boolean,
    val isBuyable: Boolean,
    val option: Option,
    val ea: Int,
    val marketSno: String?,
    val marketName: String?,
    val marketClientDisplayTypeName: String?,
    val consumer: Int,
    val goodsDc: Int,
    val reserve: Int,
    val isSelected: Boolean,
    val listId: String?,
    val listParams: String?,
    val category: Category?,
    val stock: Int,
    val deliveryType: String = DeliveryType.STANDARD.value,
    val availableOnlyNewMember: Boolean
) : HasPrimaryKey {
    /**
     * Uses cartSno, not sno, so two rows holding the same product keep distinct keys.
     */
    override val primaryKey: Any get() = cartSno

    fun isShakDelivery(): Boolean {
        // Exact string equality against the SHAK value, so case must match.
        return deliveryType == DeliveryType.SHAK.value
    }
}
