/*
 * Json builder setup that makes decoding skip keys the target class doesn't declare, instead of
 * failing on them.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {

    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.ignoreUnknownKeys = true
    }
}
