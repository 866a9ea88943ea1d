/*
 * Supplies the Json builder settings: snake_case names, so requestId maps to request_id, ignored
 * unknown keys, and the core serializers module.
 */
package co.vellezo.offerwall.core

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonNamingStrategy

internal object JsonConfigurator {
    val instance: JsonBuilder.() -> Unit = {
        namingStrategy = JsonNamingStrategy.SnakeCase
        ignoreUnknownKeys = true
        serializersModule = CoreJsonSettings.serializersModule
    }
}
