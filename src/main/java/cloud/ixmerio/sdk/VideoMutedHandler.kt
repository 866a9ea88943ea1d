/*
 * When invoked, checks the music stream volume. At zero it marks the preview muted and sends a
 * video_muted action event, while any other volume or a missing AudioManager changes nothing.
 */
package cloud.ixmerio.sdk

import android.content.Context
import android.media.AudioManager

internal class VideoMutedHandler(private val context: Context, private val preview: IxmeRioPreview) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            preview.muted = true
            IxmeRio.sendEvent(context, "video_muted", IxmeRioLog.Feature.ACTION)
        }
    }
}
