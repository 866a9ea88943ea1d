package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

// Plays the holder's video when its position is playable, otherwise pauses it.
private suspend fun checkPlayablePosition(
    adapter: IxmeRioShortformAdapter,
    it: List<Int>,
    holder: IxmeRioShortformAdapter.BaseViewHolder
) {
    // Outside the detail view, wait 500 ms before acting on the position.
    if (adapter.listener.type != IxmeRioShortform.ViewType.DETAIL_TYPE) {
        delay(500)
    }

    // An empty list pauses every holder. The player is initialized before it plays.
    if (it.contains(holder.adapterPosition)) {
        holder.initVideoPlayer()
        holder.playVideo()
    } else {
        holder.pauseVideo()
    }
}
