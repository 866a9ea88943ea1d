/*
 * Marks the preview muted and reports VIDEO_MUTED with the current short and its index. It does
 * this only when the music stream's volume is zero.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.media.AudioManager

class IxmeRioShortformPreviewVideoMutedCallback(
    private val context: Context,
    private val shortformPreview: IxmeRioShortformPreview
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // If the AudioManager is missing, null is compared with 0, which is unequal, so the method
        // returns there as well.
        if (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) return
        shortformPreview.muted = true
        shortformPreview.shortformHandler?.onEvent(
            context, null, "VIDEO_MUTED",
            IxmeRioShortformMessageShortsInNative(
                shortformPreview.shortsList.getOrNull(shortformPreview.playerView.getCurrentMediaItemIndex()),
                shortformPreview.playerView.getCurrentMediaItemIndex()
            ).toMap()
        )
    }
}
