package app.icon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlatec.android.util.icon.AblyIconChangeAlarmReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Base of the icon alarm receiver: the first onReceive fills its injected fields from the app
 * graph (the application's component, as Hilt's receiver managers reach it), once per instance.
 * Subclasses call super.onReceive before reading those fields.
 */
abstract class InjectingBroadcastReceiver : BroadcastReceiver() {

    private val injectionLock = Any()

    @Volatile
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (injected) return
        synchronized(injectionLock) {
            if (!injected) {
                (BroadcastReceiverComponentManager.generatedComponent(context) as IconProvider)
                    .injectAblyIconChangeAlarmReceiver(this as AblyIconChangeAlarmReceiver)
                injected = true
            }
        }
    }
}
