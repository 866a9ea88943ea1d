/*
 * Converts customs code data both ways between this response model and the domain CustomsCode.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.CustomsCode

data class ResponseCustomsCode(
    val code: String?,
    val maskingCode: String?,
    val name: String,
    val mobile: String?,
    val isValid: Boolean
) {
    fun toEntity(): CustomsCode {
        return CustomsCode(
            code, maskingCode, name, mobile, isValid
        )
    }
}

/**
 * Copies all five fields back unchanged, so this and toEntity round-trip without loss.
 */
fun CustomsCode.toRequest(): ResponseCustomsCode {
    return ResponseCustomsCode(code, maskingCode, name, mobile, isValid)
}
