/*
 * Wraps a customs code with whether it matched and an optional settings path.
 */
package com.meltatec.feature.ably.domain.entity.order

data class MemberCustomsCode(
    val customsCode: CustomsCode,
    val isMatched: Boolean,
    val settingsPath: String?
) {

    fun isEmpty(): Boolean = !isMatched || customsCode.code == null

    /**
     * Valid only if matched, the code is non-null, and customsCode.isValid holds.
     */
    fun isValid(): Boolean = !isEmpty() && customsCode.isValid
}
