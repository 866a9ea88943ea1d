package banner

import androidx.compose.runtime.MutableState
import app.filter.state.ImageSearchState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect block that starts the animation of [imageSearchState] only while [flag] is set.
 */
class AnimateCharactersContinuation(
    private val imageSearchState: ImageSearchState,
    private val flag: MutableState<Boolean>,
) {
    /**
     * The flag is read once per call, so setting it later has no effect until the next call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (flag.value) {
            ImageSearchState.animateCharacters(imageSearchState)
        }
    }
}
