/*
 * Mutes the detail view when the music stream volume is zero; otherwise the mute state is left
 * unchanged.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.media.AudioManager

internal class VideoMutedCallback(private val context: Context, private val detailView: IxmeRioShortformDetailTypeView) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) detailView.setVolumeMuted(true)
    }
}
