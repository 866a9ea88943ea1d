package app.widget.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garlatec.android.widget.action.center.WidgetActionReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Base of the widget action receiver: the first onReceive fills its injected fields from the app
 * graph, once per instance. Subclasses call super.onReceive before reading those fields.
 */
abstract class BaseWidgetReceiver : BroadcastReceiver() {

    private val injectionLock = Any()

    @Volatile
    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        if (injected) return
        synchronized(injectionLock) {
            if (!injected) {
                (BroadcastReceiverComponentManager.generatedComponent(context) as WidgetActionReceiverInjector)
                    .injectWidgetActionReceiver(this as WidgetActionReceiver)
                injected = true
            }
        }
    }
}

/** Implemented by the app component: fills the widget action receiver's injected fields. */
interface WidgetActionReceiverInjector {
    fun injectWidgetActionReceiver(receiver: WidgetActionReceiver)
}
