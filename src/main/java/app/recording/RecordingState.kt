package app.recording

import android.content.Context
import recorder.ResourceHandle
import state.RadioChipType
import uistate.StateFactory

class RecordingState(
    val appContext: Context,
) {
    val recording = StateFactory.createState(false)
    val progress = RadioChipType(0f)
    /**
     * Set to null by the handler when the limit is hit and when a result arrives.
     */
    var recorder: ResourceHandle? = null
}
