/*
 * Holds the blur state for one image: a Compose-observable map of rects by key, a ShimmerState,
 * and the selected key exposed read-only through state.
 */
package app.blur

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.album.RectState
import drawing.ShimmerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BlurPhotoState(
    val image: Uri,
) {
    val blurredImages = SnapshotStateMap<String, RectState>()
    val blurJobs = ShimmerState()
    // The key of the selected region, null when none is selected.
    val mutableState = MutableStateFlow<String?>(null)
    val state = mutableState.asStateFlow()

    /**
     * Equality and hash rest only on image, so states for the same Uri compare equal whatever
     * their maps or selection hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlurPhotoState) {
            return false
        }
        if (image != other.image) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String {
        return "BlurPhotoState(image=$image)"
    }
}
