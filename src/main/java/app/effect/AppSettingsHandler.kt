/*
 * Handles OpenStore by starting an update through AppUpdateManager, and falls back to this
 * package's store page when ActivityNotFoundException is thrown.
 */
package app.effect

import android.app.Activity
import android.content.ActivityNotFoundException
import app.activity.AppUpdateManager
import app.activity.IntentLauncher
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.NavigationEvent

class AppSettingsHandler(
    val activity: Activity,
) : EffectHandler<NavigationEvent.OpenStore> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as NavigationEvent.OpenStore
        try {
            (AppUpdateManager(activity)).startUpdate(0)
        }catch (e: ActivityNotFoundException){
            // Any other exception from startUpdate still propagates to the caller.
            IntentLauncher.openPlayStore(activity, packageName = activity.packageName)
        }
    }
}
