package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.network.IxmeRioPlayerServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioPlayerLiveResponse
import kotlin.coroutines.cancellation.CancellationException

// Any failure of the request yields null.
internal suspend fun fetchLiveResponse(
    accessKey: String,
    campaignKey: String,
): IxmeRioPlayerLiveResponse? = runCatching {
    // runCatching catches every Throwable; cancellation is rethrown below.
    IxmeRioPlayerServiceImpl().live(accessKey, campaignKey)
}.onFailure { if (it is CancellationException) throw it }.getOrNull()
