/*
 * Converts log events between a JSONObject and the typed Data record. fromJSONObject requires name
 * and feature and returns null if either is missing, while campaignKey and parameter are optional.
 * toJSONObject writes the fields back.
 */
package cloud.ixmerio.sdk

import androidx.annotation.Keep

import org.json.JSONObject

@Keep
class IxmeRioLog {

    @Keep
    enum class Feature(val text: String) {
        CLICK("click"),
        SHOW("show"),
        ACTION("action")
    }

    @Keep
    data class Data(
        @JvmField val name: String,
        @JvmField val feature: String,
        @JvmField val campaignKey: String?,
        @JvmField val parameter: Map<String, Any>?
    ) {
        companion object {
            @JvmStatic
            fun fromJSONObject(jsonObject: JSONObject): Data? {
                return try {
                    val name = jsonObject.getString("name")
                    val feature = jsonObject.getString("feature")
                    // runCatching turns a missing campaignKey into null instead of failing the
                    // whole parse.
                    val campaignKey = jsonObject.runCatching { getString("campaignKey") }.getOrNull()
                    // A missing or non-object parameter becomes null here, and toMap passes that
                    // null through unchanged.
                    val parameter = jsonObject.runCatching { getJSONObject("parameter") }.getOrNull().toMap()
                    Data(name = name, feature = feature, campaignKey = campaignKey, parameter = parameter)
                } catch (e: Throwable) {
                    null
                }
            }

            private fun JSONObject?.toMap(): Map<String, Any>? {
                if (this == null) return null
                val jObject = this
                val map = HashMap<String, Any>()
                jObject.keys().forEach { k ->
                    val v = jObject[k]
                    map[k] = v
                }
                return map
            }
        }



        fun toJSONObject(): JSONObject {
            return JSONObject().also {
                it.put("name", name)
                it.put("feature", feature)
                // org.json drops a key when put is given null, so a null campaignKey or parameter
                // is left out of the output rather than stored.
                it.put("campaignKey", campaignKey)
                it.put("parameter", parameter?.let(::JSONObject))
            }
        }
    }
}
