package app.ui2

import android.content.Context
import androidx.activity.ComponentActivity
import app.media.ActivityFinder

/**
 * Back navigation of the activity behind [context]: its back dispatcher when it has one,
 * otherwise it is finished. Nothing happens when the context has no activity.
 */
class ContextBackAction(private val context: Context) : suspend () -> Unit {
    override suspend fun invoke() {
        when (val activity = ActivityFinder.findActivity(context)) {
            null -> Unit
            is ComponentActivity -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.finish()
        }
    }
}
