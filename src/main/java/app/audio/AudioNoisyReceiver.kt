package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * The [AudioNoisyReceiver] is a receiver for
 * [AudioManager.ACTION_AUDIO_BECOMING_NOISY] broadcasts.
 */
class AudioNoisyReceiver : BroadcastReceiver() {

    /**
     * Check if [Intent.getAction] is [AudioManager.ACTION_AUDIO_BECOMING_NOISY].
     * The result of the check is not acted upon.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action compares unequal, so this never throws.
        intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY
    }
}
