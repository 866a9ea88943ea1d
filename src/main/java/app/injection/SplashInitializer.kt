package app.injection

import androidx.lifecycle.lifecycleScope
import com.garlatec.android.ui.activity.SplashActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import widget.WidgetStateStore

/**
 * The splash's steps that need the synced config and are neither SplashViewModel.initialize's
 * (config sync, splash images, routing) nor the rest of SplashActivity's afterSync (popup
 * prefetch, tab icons, notification permission): log limits, the app package and updatable flags
 * for the web pages, the widgets' sync and the first log flush. SplashActivity runs it in
 * afterSync with the config the sync returned.
 */
class SplashInitializer(private val activity: SplashActivity) {

    suspend fun CoroutineScope.initialize(config: SyncConfig) {
            // Limits come from the freshly synced config and must be set before the flush further
            // down.
            activity.remoteConfig.updateLimits(config.logLimitedSeconds, config.logLimitedCapacity)

            activity.storageBridge.notifyListeners("APP_PACKAGE", activity.packageName)

            // The update check runs on its own scope and is never awaited, so splash continues
            // without it. A failed check resets the flag to "0".
            CoroutineScope(activity.coroutineDelegate.primaryContext).launch {
                val task = AppUpdateManagerFactory.create(activity)
                task.appUpdateInfo
                    .addOnSuccessListener { info ->
                        activity.lifecycleScope.launch { UpdatableFlagSaver(activity, info).save() }
                    }
                    .addOnFailureListener {
                        activity.lifecycleScope.launch { UpdatableFlagReset(activity).reset() }
                    }
            }

            WidgetStateStore.syncWidgetStates()

            activity.remoteConfig.observeAll()
    }

    private class UpdatableFlagSaver(
        private val activity: SplashActivity,
        private val permissionGrant: AppUpdateInfo
    ) {
        suspend fun save() {
            // Status 2 marks the app as updatable
            val isUpdatable =
                if (permissionGrant.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) 1 else 0
            // Sent as the string "1" or "0", the same form the reset uses.
            activity.storageBridge.notifyListeners("APP_UPDATABLE", isUpdatable.toString())
        }
    }

    private class UpdatableFlagReset(private val activity: SplashActivity) {
        suspend fun reset() {
            activity.storageBridge.notifyListeners("APP_UPDATABLE", "0")
        }
    }
}
