package co.vellezo.offerwall.core.data.enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * 서버 형식과 맵핑을 위한 Enum
 */
@Serializable(with = PopupDisplayTypeData.Serializer::class)
internal enum class PopupDisplayTypeData(val value: Int) {
    /**
     * 아무것도 노출되지 않는 경우
     */
    NONE(0),
    /**
     * 팝업 이미지만 노출
     */
    POPUP_IMAGE_ONLY(1),
    /**
     * 광고 리소스의 이미지 정보로 노출
     */
    AD_RESOURCE(2);

    /**
     * Encodes the int value, not the constant name.
     */
    internal object Serializer : KSerializer<PopupDisplayTypeData> by intEnumSerializer(
        { toValue(it) },
        { fromValue(it) }
    )

    companion object {
        // get PopupDisplayTypeData by int value
        fun fromValue(value: Int): PopupDisplayTypeData {
            // Any code outside 0..2 decodes to NONE rather than throwing, so an unrecognized type
            // shows no popup.
            return entries.firstOrNull { it.value == value } ?: NONE
        }

        // get int value by PopupDisplayTypeData
        fun toValue(data: PopupDisplayTypeData): Int {
            return data.value
        }
    }
}
