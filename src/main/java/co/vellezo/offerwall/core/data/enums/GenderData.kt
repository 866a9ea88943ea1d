/*
 * Maps gender strings sent by the server to GenderData and on to AOGender.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOGender

internal enum class GenderData(val value: String) {
    UNKNOWN("other"),
    MALE("man"),
    FEMALE("woman"), ;

    /**
     * AOGender 로 변경한다.
     */
    fun toEntity(): AOGender = when (this) {
        MALE -> AOGender.MALE
        FEMALE -> AOGender.FEMALE
        UNKNOWN -> AOGender.UNKNOWN
    }

    /**
     * fromValue does an exact, case-sensitive match on value; any other string, e.g. "Man",
     * becomes UNKNOWN.
     */
    internal companion object {
        /**
         * 서버에서 날아오는 값을 통해 GenderData를 만든다.
         */
        internal fun fromValue(value: String): GenderData = GenderData.entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
