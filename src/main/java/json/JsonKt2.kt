/*
 * Provides null-tolerant reads of single JSONObject fields, plus recursive conversion of JSON
 * trees into plain Kotlin lists and maps. In both, JSONObject.NULL becomes Kotlin null.
 */
package json

import org.json.JSONArray
import org.json.JSONObject

fun <T> T.unwrapJsonNull() = takeUnless { it == JSONObject.NULL }

/**
 * A missing key, a JSON null or a value that cannot be converted all give null. For example, "abc"
 * makes getInt throw, and runCatching turns that into null.
 */
fun JSONObject.getIntOrNull(key: String) = if (has(key)) runCatching { getInt(key).unwrapJsonNull() }.getOrNull() else null
fun JSONObject.getBooleanOrNull(key: String) = if (has(key)) runCatching { getBoolean(key).unwrapJsonNull() }.getOrNull() else null
/**
 * The literal text "null" also becomes null, because a JSON null read through getString arrives as
 * that text.
 */
fun JSONObject.getStringOrNull(key: String) = if (has(key)) runCatching { getString(key).unwrapJsonNull().takeUnless { it == "null" } }.getOrNull() else null

fun JSONArray.toList(): List<Any?> {
    return (0 until length()).map { index ->
        when (val value = get(index).unwrapJsonNull()) {
            is JSONArray -> value.toList()
            is JSONObject -> value.toMap()
            else -> value
        }
    }
}

fun JSONObject.toMap(): Map<String, Any?> {
    return mutableMapOf<String, Any?>().also { map ->
        keys().forEach { key ->
            map[key] = when (val value = get(key).unwrapJsonNull()) {
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
        }
    }
}
