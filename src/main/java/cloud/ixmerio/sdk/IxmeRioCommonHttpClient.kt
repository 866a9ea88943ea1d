package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioPlayerService
import cloud.ixmerio.sdk.network.IxmeRioPlayerServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse

/** The requests the preview makes outside the player: a failed request gives null. */
internal class IxmeRioCommonHttpClient(
    private val playerService: IxmeRioPlayerService = IxmeRioPlayerServiceImpl()
) {
    /** The campaign's live state (stream urls, status, aspect ratio) for a preview. */
    suspend fun getPreviewLive(accessKey: String?, campaignKey: String?): IxmeRioPlayerLiveResponse? {
        if (accessKey.isNullOrEmpty() || campaignKey.isNullOrEmpty()) return null
        return try {
            playerService.live(accessKey, campaignKey)
        } catch (e: Exception) {
            errorIxmeRioLog(e)
            null
        }
    }
}
