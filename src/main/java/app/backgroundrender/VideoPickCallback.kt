package app.backgroundrender

import android.net.Uri

/**
 * Hands the Uri of a finished story recording to the camera screen's callback. [flags] is the
 * lambda's captured-state mask and changes nothing here.
 */
class VideoPickCallback(
    private val onRecorded: (Uri) -> Unit,
    @Suppress("unused") private val flags: Int,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onRecorded(uri)
    }
}
