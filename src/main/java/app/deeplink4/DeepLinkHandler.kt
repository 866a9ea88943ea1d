/*
 * Abstract contract: turn an Intent into a parameter map, then dispatch; starts disabled.
 */
package app.deeplink4

import android.content.Intent

abstract class DeepLinkHandler {
    var enabled: Boolean = false

    abstract fun extractParams(intent: Intent): Map<String, Any?>
    abstract fun dispatch(destination: String, action: String?, extra: String?)
}
