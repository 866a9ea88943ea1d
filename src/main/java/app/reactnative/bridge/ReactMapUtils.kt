/*
 * Converts between React Native bridge maps and arrays and plain Kotlin collections, and connects
 * coroutines to promises. The ReadableMap readers return null for missing or null keys instead of
 * throwing. normalizeValue turns whole-number doubles into longs. toWritableMap and
 * toWritableArray recurse through nested maps, lists and Bundles, and throw
 * IllegalArgumentException for any other type.
 */
package app.reactnative.bridge

import android.os.Bundle
import app.util2.toMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import app.coroutine.launchWithHandler
import kotlinx.coroutines.CoroutineScope

fun ReadableMap.toStringOrNull(key: String): String? {
    return if (hasKey(key) && !isNull(key)) getString(key) else null
}

fun ReadableMap.toLongOrNull(key: String): Long? {
    // Numbers arrive as doubles, and toLong truncates toward zero, so 3.9 becomes 3.
    return if (hasKey(key) && !isNull(key)) getDouble(key).toLong() else null
}

fun ReadableMap.toDoubleOrNull(key: String): Double? {
    return if (hasKey(key) && !isNull(key)) getDouble(key) else null
}

fun ReadableMap.toBooleanOrNull(key: String): Boolean? {
    return if (hasKey(key) && !isNull(key)) getBoolean(key) else null
}

fun ReadableMap.toIntOrNull(key: String): Int? {
    return if (hasKey(key) && !isNull(key)) getInt(key) else null
}

// Turns whole-number doubles into longs, recursing into maps and lists.
fun normalizeValue(value: Any?): Any? {
    return when (value) {
        is Double -> {
            val doubleVal = value
            // Example: 5.0 passes both checks and becomes 5L, while 5.5 stays a double. NaN and
            // infinities leave a NaN remainder and stay doubles.
            if (doubleVal % 1.0 == 0.0 && doubleVal in Long.MIN_VALUE.toDouble()..Long.MAX_VALUE.toDouble()) {
                doubleVal.toLong()
            } else {
                doubleVal
            }
        }
        is Map<*, *> -> {
            // LinkedHashMap keeps the input map's key order.
            val result = LinkedHashMap<Any?, Any?>()
            for ((k, v) in value) {
                result[k] = normalizeValue(v)
            }
            result
        }
        is List<*> -> {
            value.map { normalizeValue(it) }
        }
        else -> value
    }
}

/**
 * Builds a new native array in list order. Long, Short and other unlisted types throw.
 */
fun List<Any?>.toWritableArray(): WritableNativeArray {
    val array = WritableNativeArray()
    forEach {
        when (it) {
            null -> array.pushNull()
            is String -> array.pushString(it)
            is Boolean -> array.pushBoolean(it)
            is Int -> array.pushInt(it)
            is Double -> array.pushDouble(it)
            is Float -> array.pushDouble(it.toDouble())
            is Map<*, *> -> array.pushMap((it as Map<String, Any?>).toWritableMap())
            is Bundle -> array.pushMap(it.toMap().toWritableMap())
            is List<*> -> array.pushArray(it.toWritableArray())
            else -> throw IllegalArgumentException("Unsupported array item type: ${it::class.java}")
        }
    }
    return array
}

fun Map<String, Any?>.toWritableMap(): WritableNativeMap {
    val map = WritableNativeMap()
    // Uses the same type rules as toWritableArray, storing null values as explicit nulls.
    forEach { (key, value) ->
        when (value) {
            null -> map.putNull(key)
            is String -> map.putString(key, value)
            is Boolean -> map.putBoolean(key, value)
            is Int -> map.putInt(key, value)
            is Double -> map.putDouble(key, value)
            is Float -> map.putDouble(key, value.toDouble())
            is Map<*, *> -> map.putMap(key, (value as Map<String, Any?>).toWritableMap())
            is List<*> -> map.putArray(key, value.toWritableArray())
            is Bundle -> map.putMap(key, value.toMap().toWritableMap())
            else -> throw IllegalArgumentException("Unsupported value type: ${value::class.java}")
        }
    }
    return map
}

// Resolves the promise with the block's result, or rejects it with the thrown error.
inline fun <T> CoroutineScope.launchPromise(
    promise: Promise,
    crossinline block: suspend CoroutineScope.() -> T?,
) {
    // Resolving inside the launched block means a null result resolves the promise with null.
    this@launchPromise.launchWithHandler(
        block = {
            promise.resolve(block())
        },
        onError = {
            promise.reject(it)
        },
    )
}
