package display

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * App-wide display settings. devDisplay is the developer display setting ("DEV_DISPLAY" in the
 * preferences), which the application points at the stored value when it starts.
 */
object DisplaySettings {
    var devDisplay: Flow<Boolean?> = flowOf(null)
}
