/*
 * Function object that copies fixed params into a body map, overwriting any keys already present.
 */
package co.vellezo.offerwall.core

import kotlinx.serialization.json.JsonElement

internal class RequestBodyInitializer(
    val params: Map<String, JsonElement>,
) : (MutableMap<String, JsonElement>) -> Unit {
    override fun invoke(body: MutableMap<String, JsonElement>) {
        body.putAll(params)
    }
}
