/*
 * Carries an expected delivery date string, its percentage and day count.
 */
package com.garlatec.android.domain.dto

data class ExpectedDeliveryDate(
    val date: String,
    val percentage: Int,
    val isOverStatisticMaxDays: Boolean,
    val days: Int
)
