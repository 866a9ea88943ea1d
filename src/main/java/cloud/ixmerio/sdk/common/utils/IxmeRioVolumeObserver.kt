/*
 * Compares the music stream volume with the last level it saw on each change to the content it is
 * registered for. It calls volumeUpCallback on a rise and volumeDownCallback on a fall, and runs
 * on the main looper.
 */
package cloud.ixmerio.sdk.common.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper

class IxmeRioVolumeObserver(
    context: Context,
    private val volumeUpCallback: () -> Unit,
    private val volumeDownCallback: () -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {
    private val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    private var currentVolume: Int = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)

        if (audioManager != null) {
            val newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (newVolume > currentVolume) {
                volumeUpCallback.invoke()
            } else if (newVolume < currentVolume) {
                volumeDownCallback.invoke()
            }
            // Stored after every comparison, so the next change is judged against this level; an
            // unchanged volume calls neither callback.
            currentVolume = newVolume
        }
    }
}
