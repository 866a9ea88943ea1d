/*
 * Records one selected option, its quantity and its delivery type.
 */
package com.garlatec.android.domain.dto

data class ChosenOption(
    val index: Int,
    val option: Option,
    val textOption: TextOption? = null,
    var text: String? = null,
    val ea: Int = 1,
    val deliveryType: String
) {
    /**
     * Caps quantity at 99; stock 150 gives 99, stock 3 gives 3.
     */
    val maxAvailableStock: Int 
        get() = minOf(option.stock, 99)
    
    val isShakDelivery: Boolean
        get() = deliveryType == DeliveryType.SHAK.value
}
