package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.response.IxmeRioHostConfig
import cloud.ixmerio.sdk.network.response.IxmeRioShortformConfig

/** Reads the SDK's per-access-key settings from the config server. */
internal interface IxmeRioConfigService {
    suspend fun host(accessKey: String): IxmeRioHostConfig

    suspend fun shortsConfig(accessKey: String): IxmeRioShortformConfig
}
