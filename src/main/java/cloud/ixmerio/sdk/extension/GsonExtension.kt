/*
 * Null-tolerant readers for Gson JsonObject fields. A missing key and a JSON null both give null
 * or the default.
 */
package cloud.ixmerio.sdk.extension

import com.google.gson.JsonObject

/**
 * String values must match a constant name exactly. Numbers are read as ordinals, so 1 picks the
 * second constant and an out-of-range index gives null.
 */
inline fun <reified T : Enum<T>> JsonObject.getEnum(key: String): T? {
    val jsonElement = get(key) ?: return null
    if (jsonElement.isJsonNull) return null

    return try {
        when {
            jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isString -> {
                enumValueOf<T>(jsonElement.asString)
            }
            jsonElement.isJsonPrimitive && jsonElement.asJsonPrimitive.isNumber -> {
                enumValues<T>().getOrNull(jsonElement.asInt)
            }
            else -> null
        }
    } catch (e: Throwable) {
        // Unknown names make enumValueOf throw, and that becomes null.
        null
    }
}

internal fun JsonObject.getFloatOrDefault(
    key: String,
    defaultValue: Float
): Float = getNullableFloat(key) ?: defaultValue

internal fun JsonObject.getNullableFloat(key: String): Float? {
    val element = get(key) ?: return null
    if (element.isJsonNull) return null
    return element.asFloat
}

internal fun JsonObject.getNullableString(key: String): String? {
    val element = get(key) ?: return null
    if (element.isJsonNull) return null
    val value = element.asString
    // A blank string such as "  " comes back as null, the same as a missing key.
    return value.takeIf { !it.isNullOrBlank() }
}
