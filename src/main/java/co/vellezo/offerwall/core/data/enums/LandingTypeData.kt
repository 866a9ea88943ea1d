package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOLandingType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * 서버 형식과 맵핑을 위한 Enum
 */
@Serializable(with = LandingTypeData.Serializer::class)
internal enum class LandingTypeData(val value: Int) {
    /**
     * External browser : Chrome etc...
     */
    EXTERNAL(0),
    /**
     * In app isolated browser
     */
    IN_APP_BROWSER(1);

    /**
     * Convert LandingTypeData to Entity
     *
     * @return AOLandingType
     */
    fun toEntity(): AOLandingType =
        when (this) {
            // This when is exhaustive, so a new constant will not compile until it is mapped to an
            // AOLandingType.
            EXTERNAL -> AOLandingType.EXTERNAL
            IN_APP_BROWSER -> AOLandingType.IN_APP_BROWSER
        }

    // serializer
    internal object Serializer : KSerializer<LandingTypeData> by intEnumSerializer(
        { toValue(it) },
        { fromValue(it) }
    )

    companion object {
        // get LandingTypeData by int value
        fun fromValue(value: Int): LandingTypeData {
            // Unknown codes fall back to EXTERNAL instead of failing, so an unrecognized landing
            // type opens the external browser.
            return entries.firstOrNull { it.value == value } ?: EXTERNAL
        }

        // get int value by LandingTypeData
        fun toValue(data: LandingTypeData): Int {
            return data.value
        }
    }
}
