/*
 * Typed lookups on a JsonObject by key: each nullable getter returns null for an absent key, and
 * its throwing twin turns that null into IllegalArgumentException. Map extraction converts nested
 * JSON into plain Kotlin values through toKotlinValue.
 */
package co.vellezo.offerwall.web.ext

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

fun JsonObject.aoToValueString(key: String): String = aoToValueStringOrNull(key)
    ?: throw IllegalArgumentException("value is null for key: $key")

/**
 * Content is read whether quoted or not, so 42 gives "42" and a JSON null gives the text "null";
 * an object or array value throws.
 */
fun JsonObject.aoToValueStringOrNull(key: String): String? {
    return this[key]?.jsonPrimitive?.content
}

fun JsonObject.aoToValueInt(key: String): Int = aoToValueIntOrNull(key)
    ?: throw IllegalArgumentException("value is null for key: $key")

/**
 * A present value that is not an integer in Int range throws here rather than returning null.
 */
fun JsonObject.aoToValueIntOrNull(key: String): Int? {
    return this[key]?.jsonPrimitive?.int
}

fun JsonObject.aoToValueLong(key: String): Long = aoToValueLongOrNull(key)
    ?: throw IllegalArgumentException("value is null for key: $key")

fun JsonObject.aoToValueLongOrNull(key: String): Long? {
    return this[key]?.jsonPrimitive?.long
}

fun JsonObject.aoToValueFloat(key: String): Float = aoToValueFloatOrNull(key)
    ?: throw IllegalArgumentException("value is null or not a valid float for key: $key")

/**
 * Unlike the Int and Long getters, unparsable text such as "abc" yields null, so only the throwing
 * form reports it.
 */
fun JsonObject.aoToValueFloatOrNull(key: String): Float? {
    return this[key]?.jsonPrimitive?.content?.toFloatOrNull()
}

fun JsonObject.aoToValueDouble(key: String): Double = aoToValueDoubleOrNull(key)
    ?: throw IllegalArgumentException("value is null or not a valid double for key: $key")

fun JsonObject.aoToValueDoubleOrNull(key: String): Double? {
    return this[key]?.jsonPrimitive?.content?.toDoubleOrNull()
}

fun JsonObject.aoToValueBoolean(key: String): Boolean = aoToValueBooleanOrNull(key)
    ?: throw IllegalArgumentException("value is null for key: $key")

fun JsonObject.aoToValueBooleanOrNull(key: String): Boolean? {
    return this[key]?.jsonPrimitive?.boolean
}

fun JsonObject.aoToValueJsonArray(key: String): JsonArray = aoToValueJsonArrayOrNull(key)
    ?: throw IllegalArgumentException("value is null or not a JsonArray for key: $key")

/**
 * A non-array value yields null, the same as an absent key.
 */
fun JsonObject.aoToValueJsonArrayOrNull(key: String): JsonArray? {
    return this[key] as? JsonArray
}

/**
 * Only a JSON object value yields a map; for {"a":1,"b":[true]} the result maps a to Int 1 and b
 * to a list holding true.
 */
fun JsonObject.aoToValueMapOrNull(key: String): Map<String, Any?>? {
    val jsonObject = this[key] as? JsonObject ?: return null
    return jsonObject.mapValues { (_, element) -> toKotlinValue(element) }
}

private fun toKotlinValue(element: JsonElement): Any? {
    return when (element) {
        is JsonPrimitive -> {
            // Checked first so a quoted "42" or "true" stays a String.
            if (element.isString) return element.content
            if (element is JsonNull) return null
            element.booleanOrNull?.let { return it }
            val content = element.content
            // Integral text becomes Int or Long; text with a fraction or exponent becomes Double
            if (!content.contains('.') && !content.contains('e', ignoreCase = true)) {
                // Example: 42 becomes Int 42, while 3000000000 stays a Long.
                element.longOrNull?.let { l ->
                    return if (l in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) l.toInt() else l
                }
            } else {
                // Example: 1e3 becomes Double 1000.0.
                element.doubleOrNull?.let { return it }
            }
            // Reached when parsing fails; for example, integral text too large for a Long is
            // returned as its raw String.
            content
        }
        is kotlinx.serialization.json.JsonObject -> element.mapValues { (_, v) -> toKotlinValue(v) }
        is kotlinx.serialization.json.JsonArray -> element.map { toKotlinValue(it) }
    }
}
