/*
 * Asks the icon scheduler to refresh the launcher alias, and to do it immediately only when
 * running on an emulator.
 */
package app.lifecycle

import android.app.Activity

suspend fun updateActivityIcon(owner: AppLifecycleObserver, activity: Activity) {
    owner.ablyIconScheduler.updateLauncherAlias(
        context = activity,
        immediate = owner.environmentVariableProvider.isEmulator(),
    )
}
