/*
 * Wraps a customs code with a matched flag and an optional settings path, and maps it into
 * MemberCustomsCode.
 */
package com.meltatec.feature.ably.data.dao.order

import com.meltatec.feature.ably.domain.entity.order.MemberCustomsCode

data class ResponseMemberCustomsCode(
    val customsCode: ResponseCustomsCode,
    val isMatched: Boolean,
    val settingsPath: String?
) {
    /**
     * Converts the nested code through ResponseCustomsCode.toEntity.
     */
    fun toEntity(): MemberCustomsCode {
        return MemberCustomsCode(
            customsCode.toEntity(), isMatched, settingsPath
        )
    }
}
