package app.effect

import android.app.Activity
import android.content.ActivityNotFoundException
import app.activity.AppUpdateManager
import app.activity.IntentLauncher
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.NavigationEvent

class AppSettingsHandler<T: Effect>(
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        val effectVal = effect as NavigationEvent.OpenStore
        // Only ActivityNotFoundException falls back to the store listing for this package; other
        // exceptions propagate.
        try {
            (AppUpdateManager(activity)).startUpdate(0)
        }catch (e: ActivityNotFoundException){
            IntentLauncher.openPlayStore(activity, packageName = activity.packageName)
        }
    }
}
