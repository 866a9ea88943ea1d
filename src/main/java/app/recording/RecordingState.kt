/*
 * Holds the recording state shared with RecordingEventHandler: an initially false recording flag,
 * a progress fraction starting at zero, and the current Recording or null.
 */
package app.recording

import android.content.Context
import androidx.camera.video.Recording
import androidx.compose.runtime.mutableFloatStateOf
import uistate.StateFactory

class RecordingState(
    val appContext: Context,
) {
    val recording = StateFactory.createState(false)
    val progress = mutableFloatStateOf(0f)
    var recorder: Recording? = null
}
