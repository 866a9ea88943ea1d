/*
 * Carries sno, ea, an optional text option and a delivery type.
 */
package com.garlatec.android.domain.dto.option

data class OptionPurchaseValidate(
    val sno: Long,
    val ea: Int,
    val textOption: String?,
    val deliveryType: String
)
