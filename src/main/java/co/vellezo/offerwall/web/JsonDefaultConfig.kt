/*
 * Shared Json setup: decoding skips unknown keys, and encoding always writes nulls and default
 * values.
 */
package co.vellezo.offerwall.web

import kotlinx.serialization.json.JsonBuilder

internal object JsonDefaultConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = true
        builder.encodeDefaults = true
    }
}
