/*
 * Bank response model with a mapper to the domain Bank entity.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.Bank

data class ResponseBank(
    val sno: Long,
    val name: String,
    val code: String,
    val iconUrl: String
) {
    /**
     * Copies each of the four fields unchanged into Bank, without validation.
     */
    fun toEntity() = Bank(
        sno = sno,
        name = name,
        code = code,
        iconUrl = iconUrl
    )
}
