package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * 서버 형식과 맵핑을 위한 Enum
 */
@Serializable(with = BannerDisplayTypeData.Serializer::class)
internal enum class BannerDisplayTypeData(private val value: Int) {
    /**
     * 아무것도 노출되지 않는 경우
     */
    NONE(0),
    /**
     * 배너 이미지만 노출
     */
    BANNER_IMAGE_ONLY(1),
    /**
     * 광고 리소스의 이미지 정보로 노출
     */
    AD_RESOURCE(2);

    // serializer
    internal object Serializer : KSerializer<BannerDisplayTypeData> by intEnumSerializer(
        ::toValue,
        ::fromValue
    )

    companion object {
        // get BannerDisplayTypeData by int value
        fun fromValue(value: Int): BannerDisplayTypeData {
            // Unknown server codes, such as 5, decode to NONE instead of failing, so a display
            // type added on the server shows nothing rather than breaking parsing.
            return entries.firstOrNull { it.value == value } ?: NONE
        }

        // get int value by BannerDisplayTypeData
        fun toValue(data: BannerDisplayTypeData): Int {
            return data.value
        }
    }
}
