/*
 * Parses JSON text or a JSONObject into a reified type with Gson. Returns null when parsing
 * throws.
 */
package cloud.ixmerio.sdk.extension

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

inline fun <reified T> String.fromJson(): T? {
    return try {
        val gson = GsonBuilder().serializeNulls().create()
        // The anonymous TypeToken keeps generic arguments such as List<Foo> for Gson.
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

inline fun <reified T> JSONObject.fromJson(): T? {
    return try {
        val gson = GsonBuilder().serializeNulls().create()
        gson.fromJson<T>(toString(), object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}
