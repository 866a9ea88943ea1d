package cloud.ixmerio.sdk

import android.content.Intent
import androidx.annotation.Keep

/** Told when the player gains or loses audio focus. */
@Keep
interface OnAudioFocusListener {
    fun onGain()
    fun onLoss()
}

/** Asks the player to mute or unmute its video. */
@Keep
interface OnAudioMuteListener {
    fun onMute()
    fun onUnmute()
}

/** Asks the player to show its share sheet for a link or a prepared intent. */
@Keep
interface OnShareListener {
    fun onShare(url: String) {}
    fun onShare(intent: Intent) {}
}
