/*
 * Json setup that sets only the flag letting decoding skip unknown keys.
 */
package co.vellezo.offerwall.web

import kotlinx.serialization.json.JsonBuilder

internal object JsonIgnoreUnknownKeys : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
