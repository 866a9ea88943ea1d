/*
 * Opens this app's system notification settings screen and routes the result to
 * ActivityResultListener. The launcher is registered on the activity's result registry and stored
 * in the SavedStateHolderOwner holder before it launches.
 */
package app.effect

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import app.activity.SavedStateHolderOwner
import app.dialog.actions.ActivityResultListener
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.NavigationEvent

class NotificationSettingsHandler(
    val activity: Activity,
) : EffectHandler<NavigationEvent.NotificationPermission.PermissionRequest3> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as NavigationEvent.NotificationPermission.PermissionRequest3
        val baseActivity = activity as AppCompatActivity
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // Both the app_package/app_uid extras and android.provider.extra.APP_PACKAGE are set, so
        // settings screens that read either form find this app.
        intent.putExtra("app_package", baseActivity.packageName)
        intent.putExtra("app_uid", baseActivity.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", baseActivity.packageName)
        // This overload takes no LifecycleOwner, so the registration lasts until unregister is
        // called on the launcher.
        val callback = baseActivity.activityResultRegistry.register("notification", StartActivityForResult(), ActivityResultListener(effectVal))
        (baseActivity as SavedStateHolderOwner).holder.resultLauncher = callback
        callback.launch(intent)
    }
}
