/*
 * Models a chip whose untyped JSON meta becomes a typed object only after extractMeta() runs. That
 * call parses meta into the text or image meta class chosen by type, stores the result, and leaves
 * the other field null.
 */
package com.meltatec.feature.commerce.domain.entity.goods.render

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.json.JsonUtils
import logging.ErrorLogger

data class SelreNoChip(
    val type: Type?,
    val name: String?,
    val displayInfo: String? = null,
    private val meta: JsonObject?
) {
    enum class Type {
        DITTO_TEXT, DITTO_IMAGE
    }
    var dittoTextMeta: DittoTextMeta? = null
        private set

    var dittoImageMeta: DittoImageMeta? = null
        private set

    fun extractMeta(): Boolean {
        dittoTextMeta = if (type == Type.DITTO_TEXT) extractMeta(Type.DITTO_TEXT) else null
        dittoImageMeta = if (type == Type.DITTO_IMAGE) extractMeta(Type.DITTO_IMAGE) else null
        // Returns false only when the type expects meta but none was produced, e.g. DITTO_IMAGE
        // with null meta. A null type returns true.
        return when (type) {
            Type.DITTO_TEXT -> dittoTextMeta != null
            Type.DITTO_IMAGE -> dittoImageMeta != null
            else -> true
        }
    }

    // Parses meta as T only when the chip has the given type; parse errors are logged and yield null.
    private inline fun <reified T : Any> extractMeta(matchType: Type): T? {
        if (type != matchType) return null
        return meta?.let {
            try {
                JsonUtils.fromJson2(it, object : TypeToken<T>() {}.type) as T?
            } catch (e: Throwable) {
                ErrorLogger.e(e)
                null
            }
        }
    }
}
