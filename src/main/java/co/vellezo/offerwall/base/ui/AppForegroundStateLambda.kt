package co.vellezo.offerwall.base.ui

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class AppForegroundStateLambda(private val webActivity: WebBaseActivity) : () -> Unit {
    override fun invoke() {
        // Sends {"state":"foreground"} to the page as the lifecycle onAppStateChange event.
        webActivity.requestEvent(
            "lifecycle",
            "onAppStateChange",
            buildJsonObject {
                put("state", "foreground")
            }
        )
    }
}
