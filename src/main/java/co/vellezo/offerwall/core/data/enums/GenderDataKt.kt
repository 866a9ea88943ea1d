/*
 * Inverse of GenderData.toEntity: maps AOGender to GenderData, whose value is the server string.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOGender

internal fun AOGender.toDto(): GenderData {
    return when (this) {
        AOGender.MALE -> GenderData.MALE
        AOGender.FEMALE -> GenderData.FEMALE
        AOGender.UNKNOWN -> GenderData.UNKNOWN
    }
}
