/*
 * When invoked, sends a lifecycle onAppStateChange event with state "background" to the web side
 * through the bridge activity.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class AppBackgroundStateLambda(private val bridge: WebBaseActivity) : () -> Unit {

    override fun invoke() {
        bridge.requestEvent(
            "lifecycle",
            "onAppStateChange",
            buildJsonObject { put("state", "background") }
        )
    }
}
