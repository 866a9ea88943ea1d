/*
 * Wraps two lazily built Gson instances. The default one does all parsing and most serialization,
 * and a second one backs toJsonString. Parse failures of any kind are rethrown as
 * IllegalArgumentException, naming the target type and the input. Typed overloads cast the untyped
 * result.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    /**
     * Built by the provider on first use; lazy's default mode synchronizes this initialization
     * across threads.
     */
    private val gson = lazy(DefaultGsonProvider())

    private val parser = lazy(NullSerializingGsonProvider())

    fun fromJsonClass(json: JsonElement, clz: Class<*>): Any? {
        return fromJson2(json, clz)
    }

    fun fromJson2(json: JsonElement, type: Type): Any? {
        return try {
            getGson().fromJson<Any?>(json, type)
        } catch (ex: Throwable) {
            throw IllegalArgumentException("Invalid json format $type $json", ex)
        }
    }

    fun fromJsonString(json: String, type: Type): Any? {
        return try {
            getGson().fromJson<Any?>(json, type)
        } catch (ex: Throwable) {
            throw IllegalArgumentException("Invalid json format $type $json", ex)
        }
    }

    fun getGson(): Gson {
        return gson.value
    }

    fun instance(): Gson = getGson()

    /**
     * The anonymous TypeToken subclass keeps the reified generic type, so List<Foo> parses with
     * its element type rather than as a raw list.
     */
    inline fun <reified T> fromJson(json: String): T = fromJsonString(json, object : TypeToken<T>() {}.type) as T

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String, type: Type): T = fromJsonString(json, type) as T

    fun toJson(src: Any?): String {
        return getGson().toJson(src)
    }

    /**
     * Unlike toJson, null fields are written out, with Gson's default naming.
     */
    fun toJsonString(src: Any?): String {
        return parser.value.toJson(src)
    }

    fun toJson2(src: Any): String {
        return getGson().toJson(src)
    }
}
