/*
 * Parses the JSON handed to a session's mount callback and passes its non-empty "afterDeeplink"
 * string, or null, to the session's current callback; it runs as a Runnable posted to the
 * session's main-thread handler.
 */
package app.deeplink3

import org.json.JSONException
import org.json.JSONObject

class AfterDeeplinkCallback(
    private val owner: DeeplinkSession,
    private val json: String?
) : Runnable {
    override fun run() {
        val callback = owner.callback
        if (callback != null) {
            var afterDeeplink: String? = null
            if (json != null) {
                try {
                    val root = JSONObject(json)
                    if (!root.isNull("afterDeeplink")) {
                        val value = root.optString("afterDeeplink")
                        if (value.length > 0) {
                            afterDeeplink = value
                        }
                    }
                } catch (e: JSONException) {
                    // Malformed JSON is treated the same as a missing or empty key.
                    afterDeeplink = null
                }
            }
            callback.invoke(afterDeeplink)
        }
    }
}
