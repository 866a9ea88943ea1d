package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.network.response.IxmeRioHostConfig
import cloud.ixmerio.sdk.network.response.IxmeRioShortformConfig

/**
 * The config the SDK's requests are built from: the shortform settings and the hosts of the
 * access key. Each is read from the config server on first need and kept.
 */
object IxmeRioNetwork {
    private val configService: IxmeRioConfigService = IxmeRioConfigServiceImpl()

    @Volatile
    var shortsConfig: IxmeRioShortformConfig? = null
        private set

    @Volatile
    private var hostConfig: IxmeRioHostConfig? = null

    private fun requireAccessKey(): String =
        IxmeRioCommon.accessKey ?: throw IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_ACCESS_KEY)

    /** The shortform config, fetched when not yet loaded. */
    @Throws(IxmeRioCommonError::class)
    suspend fun getSafeShortsConfig(): IxmeRioShortformConfig =
        shortsConfig ?: configService.shortsConfig(requireAccessKey()).also { shortsConfig = it }

    /** The host config, fetched when not yet loaded. */
    @Throws(IxmeRioCommonError::class)
    suspend fun getSafeHostConfig(): IxmeRioHostConfig =
        hostConfig ?: configService.host(requireAccessKey()).also { hostConfig = it }
}
