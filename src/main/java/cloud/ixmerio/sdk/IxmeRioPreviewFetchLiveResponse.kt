package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.network.IxmeRioPlayerServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse

// Any failure of the request yields null.
internal suspend fun fetchLiveResponse(
    accessKey: String,
    campaignKey: String,
): IxmeRioPlayerLiveResponse? = runCatching {
    // runCatching catches every Throwable, so cancellation also yields null here.
    IxmeRioPlayerServiceImpl().live(accessKey, campaignKey)
}.getOrNull()
