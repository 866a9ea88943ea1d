package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOConfig
import co.vellezo.offerwall.model.entity.AOConfigWebView

/** The SDK configuration from the server. */
interface ConfigsRepository {
    /** The web view part of the last loaded configuration, null until loaded or after a reset. */
    var configWebViewCache: AOConfigWebView?

    suspend fun getConfig(): Result<AOConfig>
}
