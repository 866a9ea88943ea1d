package co.vellezo.offerwall.core.data.dto.request

import co.vellezo.offerwall.core.CoreJsonSettings
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * 요청 객체를 베이스로 구성된 인터페이스 타입입니다.<br/>
 * 모든 인터페이스는 [Serializable] 어노테이션이 붙어 있어야 합니다.
 */
@Serializable
internal sealed interface RequestData {

    fun toMap(): Map<String, JsonElement> {
        // Encoding as the sealed type adds a class discriminator key.
        val map = CoreJsonSettings.json.encodeToJsonElement(this).jsonObject.toMutableMap()
        // Removed here, so a property named type would vanish too.
        map.remove("type")

        return map
    }
}
