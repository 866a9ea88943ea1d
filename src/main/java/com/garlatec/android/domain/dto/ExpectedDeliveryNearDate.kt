/*
 * Carries a nearby delivery date string, its percentage and a highlight flag.
 */
package com.garlatec.android.domain.dto

data class ExpectedDeliveryNearDate(
    val date: String,
    val percentage: Int,
    val isHighlight: Boolean
)
