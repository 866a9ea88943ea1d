/*
 * Reads the snapshot path from ConfigHolder. It returns null when the flag is off, when the value
 * is not a JsonPrimitive, or when its content is null or blank. It throws if ConfigHolder.instance
 * is null.
 */
package app.cart.snapshot

import config.ConfigHolder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object CartSnapshotConfig {

    fun getSnapshotPath(): String? {
        val config = ConfigHolder.instance ?: throw IllegalStateException("no instance")
        if (!config.isFeatureOn("cart-selection-snapshot-pdp-reload")) return null
        val json = config.getFeatureValue("client-cart-selection-snapshot-path") as? JsonPrimitive ?: return null
        return json.contentOrNull?.takeIf { it.isNotBlank() }
    }
}
