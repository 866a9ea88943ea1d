/*
 * Carries sno, ea, an optional textOption and a required deliveryType as one immutable value.
 */
package com.meltatec.feature.ably.domain.dto.option

data class OptionPurchaseValidate(
    val sno: Long,
    val ea: Int,
    val textOption: String?,
    val deliveryType: String
)
