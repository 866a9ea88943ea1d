/*
 * Builds JSON request bodies that carry the device parameters plus the caller's own fields,
 * serialized as UTF-8 application/json.
 */
package co.vellezo.offerwall.core

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON 형식의 RequestBody 생성
 */
internal object JsonRequestBodyFactory {

    /**
     * JSON 형식의 RequestBody 생성
     *
     * @param initializer [RequestBody] 스키마를 설정할 람다
     */
    suspend fun toRequestBody(initializer: RequestBodyInitializer): RequestBody {
        val params = mutableMapOf<String, JsonElement>()
        params.putAll(RequestParamsBuilder.buildDeviceParams())
        // Runs after the device parameters are copied in, so any key the initializer writes
        // replaces the device value of the same name.
        initializer.invoke(params)
        return JsonObject(params)
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
