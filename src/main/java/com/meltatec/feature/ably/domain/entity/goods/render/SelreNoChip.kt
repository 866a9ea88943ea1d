/*
 * Holds a chip's type, name and raw JSON meta, and on request parses that meta with Gson into the
 * text or image meta class that matches the type.
 */
package com.meltatec.feature.ably.domain.entity.goods.render

import app.json.JsonUtils
import com.google.gson.JsonElement
import timber.log.Timber

data class SelreNoChip(
    val type: Type?,
    val name: String?,
    val displayInfo: String? = null,
    private val meta: JsonElement?,
) {
    enum class Type {
        DITTO_TEXT,
        DITTO_IMAGE,
    }

    var dittoImageMeta: DittoImageMeta? = null; private set
    var dittoTextMeta: DittoTextMeta? = null; private set

    // meta를 타입에 맞는 객체로 변환하고, 변환 성공 여부를 반환
    fun extractMeta(): Boolean {
        // Both fields are reassigned on every call, so the one that does not match the type is
        // reset to null.
        dittoTextMeta = extractMeta(Type.DITTO_TEXT)
        dittoImageMeta = extractMeta(Type.DITTO_IMAGE)

        return when (type) {
            Type.DITTO_TEXT -> dittoTextMeta != null
            Type.DITTO_IMAGE -> dittoImageMeta != null
            // A chip without a type needs no meta, so it counts as success.
            null -> true
        }
    }

    private inline fun <reified T : Any> extractMeta(matchType: Type): T? {
        return if (type == matchType && meta != null)
            try {
                JsonUtils.getGson().fromJson(meta, T::class.java)
            } catch (t: Throwable) {
                Timber.d(t)
                null
            }
        else
            null
    }
}
