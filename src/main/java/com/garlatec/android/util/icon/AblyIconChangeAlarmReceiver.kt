/*
 * Handles an alarm broadcast by calling updateLauncherAlias(context, true) on the injected
 * IconScheduler inside a coroutine whose context comes from the injected holder's errorContext.
 */
package com.garlatec.android.util.icon

import android.content.Context
import android.content.Intent
import app.flow2.ContextHolder
import app.icon.IconScheduler
import app.icon.InjectingBroadcastReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AblyIconChangeAlarmReceiver : InjectingBroadcastReceiver() {

    @Inject
    lateinit var coroutineDelegate: ContextHolder

    @Inject
    lateinit var ablyIconScheduler: IconScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // The lateinit fields are read only after super returns; reading one before it is set
        // throws UninitializedPropertyAccessException.
        super.onReceive(context, intent)

        // A new scope is built for each broadcast, and onReceive returns without waiting for the
        // update.
        CoroutineScope(coroutineDelegate.errorContext).launch {
            ablyIconScheduler.updateLauncherAlias(context, true)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
