package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.Bank

data class ResponseBank(
    val name: String,
    val code: String,
    val iconUrl: String
) {
    /**
     * Copies each field one to one into Bank, with no checks or defaults.
     */
    fun toEntity() = Bank(
        name = name,
        code = code,
        iconUrl = iconUrl
    )
}
