/*
 * Holds one cart line as an immutable record of product, option, quantity, price and delivery
 * data, keyed by its cart serial number. Delivery flags compare the deliveryType string with
 * DeliveryType values, and toCheckoutOption turns the line into a checkout entry.
 */
package com.meltatec.feature.ably.domain.dto.cart

import com.meltatec.feature.ably.domain.dto.HasPrimaryKey
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.option.CheckoutOption
import com.meltatec.feature.commerce.domain.dto.Category
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.dto.StandardCategory
import java.util.Date

data class CartItem(
    val cartSno: Long,
    val sno: Long,
    val name: String,
    val image: String,
    val imageBadge: String?,
    val isOpen: Boolean,
    val isNew: Boolean,
    val isBuyable: Boolean,
    val option: Option,
    val ea: Int,
    val marketSno: String?,
    val marketName: String?,
    val marketClientDisplayTypeName: String?,
    val consumer: Long,
    val goodsDc: Long,
    val reserve: Long,
    val isSelected: Boolean,
    val listId: String?,
    val listParams: String?,
    val category: Category?,
    val standardCategory: StandardCategory?,
    val stock: Int,
    val deliveryType: String = DeliveryType.STANDARD.value,
    val deliveryLeadDays: Int?,
    val isDeliveryLeadDaysMarketProvided: Boolean?,
    val deliveryScore: Int?,
    val discountFinishedAt: Date?,
    val priceChangeAmount: Long?,
    val syroLixOrderDeadlineTime: String?,
) : HasPrimaryKey {
    /**
     * Declared in the body, so equals, hashCode, toString and copy all ignore it; a copied item
     * starts with null again.
     */
    var listIndex: Int? = null

    /**
     * Keyed by cartSno, not the product sno.
     */
    override val primaryKey: Any get() = cartSno

    // 쉑배송
    val isShakDelivery: Boolean get() = deliveryType == DeliveryType.SHAK.value

    // 오늘도착
    val isSyroLix: Boolean get() = deliveryType == DeliveryType.TODAY.value

    // The option's own delivery type wins over the item's
    fun toCheckoutOption(): CheckoutOption =
        CheckoutOption(option.sno, ea, option.textOption, option.deliveryType ?: deliveryType)
}

/**
 * Allows quantity equal to stock: ea 3 with stock 3 is true, ea 4 is false.
 */
val CartItem.hasStock get() = ea <= stock
