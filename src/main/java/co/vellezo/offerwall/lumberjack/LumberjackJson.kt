package co.vellezo.offerwall.lumberjack

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** The Json settings of the logger: unknown keys are ignored, defaults are written. */
internal class JsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
    }
}

/** The Json the logger sends events with. */
internal object LumberjackJson {
    val json = Json(builderAction = JsonConfig())
}

/** The logger's shared HTTP client. */
internal object HttpClientHolder {
    val client = lazy(HttpClientFactory)
}
