package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse

/** Reads a campaign's live state for the player. */
internal interface IxmeRioPlayerService {
    suspend fun live(accessKey: String, campaignKey: String): IxmeRioPlayerLiveResponse
}
