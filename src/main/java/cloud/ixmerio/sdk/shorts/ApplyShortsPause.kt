/*
 * Pauses the holder's video when the request's pause is true and plays it otherwise (null
 * included), after initializing the player and, outside DETAIL_TYPE, waiting 500 ms.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

private suspend fun applyShortsPause(
    adapter: IxmeRioShortformAdapter,
    holder: IxmeRioShortformAdapter.BaseViewHolder,
    data: IxmeRioShortformReceiveSetVideoPause
) {
    if (adapter.listener.type != IxmeRioShortform.ViewType.DETAIL_TYPE) {
        delay(500)
    }
    holder.initVideoPlayer()

    if (data.pause == true) {
        holder.pauseVideo()
    } else {
        holder.playVideo()
    }
}
