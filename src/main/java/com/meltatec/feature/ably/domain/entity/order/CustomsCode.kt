/*
 * Customs code record in which only name and the isValid flag are non-null.
 */
package com.meltatec.feature.ably.domain.entity.order

data class CustomsCode(
    val code: String?,
    val maskingCode: String?,
    val name: String,
    val mobile: String?,
    val isValid: Boolean
)
