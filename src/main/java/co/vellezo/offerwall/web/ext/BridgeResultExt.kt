package co.vellezo.offerwall.web.ext

import co.vellezo.offerwall.web.JsonDefaultConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** The Json the bridge encodes its results with: nulls and defaults are written. */
internal val aoJson: Json = Json(builderAction = JsonDefaultConfig)

/** This value as a bridge result payload holding it under key, e.g. {"uid": "abc"}. */
fun Any?.aoToSingleBridgeResult(key: String): JsonObject = buildJsonObject {
    put(key, this@aoToSingleBridgeResult.aoToJsonElement())
}

/**
 * This value as JSON: JSON elements stay as they are, strings, numbers and booleans become
 * primitives, maps and lists are converted recursively, anything else is written as its string.
 */
fun Any?.aoToJsonElement(): JsonElement = when (this) {
    null, Unit -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { (k, v) -> k.toString() to v.aoToJsonElement() })
    is Iterable<*> -> JsonArray(map { it.aoToJsonElement() })
    is Array<*> -> JsonArray(map { it.aoToJsonElement() })
    else -> JsonPrimitive(toString())
}
