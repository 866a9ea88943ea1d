package app.compose.state

import app.media.ActivityFinder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

object RetainedHolderProvider {
    @Composable
    fun retainedHolder() : RetainedHolder {
        // In inspection mode a NoDisplayState is returned, so no Activity lookup or shared-map
        // write happens.
        return if (LocalInspectionMode.current) {
            NoDisplayState()
        } else {
            val context = LocalContext.current
            // Remembered, so recompositions reuse one holder, and every caller with the same key
            // shares one map entry.
            return remember {
                val activity = ActivityFinder.find(context)
                // intent에 키가 없으면 Activity의 identityHashCode를 키로 사용
                val keySource = activity.intent.getIntExtra("_RetainedHolder_KEY", System.identityHashCode(activity))
                val key = keySource.toString()
                RetainedHolderMap.instance.getOrPut(key) { DisplayState(0) }
            }
        }
    }
}
