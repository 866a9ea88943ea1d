package app.compose.state

import app.media.ActivityFinder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

object RetainedHolderProvider {
    @Composable
    fun retainedHolder() : DisplayTracker {
        // In inspection mode a NoDisplayState is returned, so no Activity lookup or shared-map
        // write happens.
        return if (LocalInspectionMode.current) {
            NoDisplayState()
        } else {
            val context = LocalContext.current
            // Remembered, so recompositions reuse one holder, and every caller with the same key
            // shares one map entry.
            return remember {
                val activity = ActivityFinder.findActivity(context)
                // intent에 키가 없으면 Activity의 identityHashCode를 키로 사용
                val keySource = activity?.intent?.getIntExtra("_RetainedHolder_KEY", System.identityHashCode(activity))
                    ?: System.identityHashCode(context)
                val key = keySource.toString()
                RetainedHolderMap.instance.getOrPut(key) { DisplayState() }
            }
        }
    }
}

/**
 * The display tracker kept for the current activity, shared by the lists it shows.
 */
@Composable
fun rememberRetainedHolder(): DisplayTracker = RetainedHolderProvider.retainedHolder()

/**
 * The display tracker for the current activity; the same one [rememberRetainedHolder] gives.
 */
@Composable
fun rememberDisplayTracker(): DisplayTracker = RetainedHolderProvider.retainedHolder()
