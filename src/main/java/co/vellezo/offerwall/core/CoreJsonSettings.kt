/*
 * Shared Json instance whose module resolves Date and Float through contextual serializers, with
 * its remaining options applied by JsonConfigurator to the same builder.
 */
package co.vellezo.offerwall.core

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import java.util.Date

/**
 * Json 공통 설정
 */
object CoreJsonSettings {
    val serializersModule = SerializersModule {
        contextual(Date::class, DateSerializer)
        contextual(Float::class, PriorityFloatSerializer)
    }
    val json = Json {
        serializersModule = CoreJsonSettings.serializersModule
        JsonConfigurator.instance(this)
    }
}
