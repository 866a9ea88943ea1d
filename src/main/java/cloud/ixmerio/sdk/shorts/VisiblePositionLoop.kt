package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

internal suspend fun IxmeRioShortformAdapter.BasePlayerViewHolder.visiblePositionLoop() {
    // 200ms마다 영상을 재생하고, YouTube 뷰가 재생 중이면 playJob을 취소하며,
    // 그렇지 않으면 25회마다 refresh()를 호출한다.
    @Suppress("KotlinConstantConditions")
    for (loopCount in 0 until Int.MAX_VALUE) {
        delay(200)

        playVideo()
        // Only a playing YouTube view cancels playJob; otherwise refresh runs every 25th pass,
        // about every 5 s.
        if(youtubeView?.isPlaying != true) {
            if (loopCount % 25 == (25 - 1)) youtubeView?.refresh()
            continue
        }
        playJob?.cancel()
    }
}
