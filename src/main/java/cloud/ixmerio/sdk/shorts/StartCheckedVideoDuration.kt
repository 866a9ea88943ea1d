package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.delay

// Reports the current playback time (in seconds) to the web view every 100 ms.
private suspend fun startCheckedVideoDuration(
    holder: IxmeRioShortformAdapter.BaseViewHolder,
    item: IxmeRioShortformData
) {
    // Runs until the coroutine is cancelled, because delay is cancellable.
    repeat(Int.MAX_VALUE) {
        delay(100)
        // A null web view skips this report, but the loop keeps running.
        holder.webView?.onVideoTimeUpdated(
            IxmeRioShortformMessageOnVideoTimeUpdated(
                srn = item.srn,
                videoUrl = holder.videoUrl,
                time = holder.currentPosition / 1000,
            )
        )
    }
}
