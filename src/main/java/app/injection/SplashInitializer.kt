package app.injection

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.garlatec.android.ui.activity.SplashActivity
import coroutine.launchWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import push.PermissionGrant
import push.PushTokenProvider
import tracking.TrackingLinkData
import widget.WidgetStateStore

class SplashInitializer(private val activity: SplashActivity) {

    suspend fun CoroutineScope.initialize() {
        try {
            val scope = this

            // The notification permission is only requested on API 33 and above
            val permissionGrant = if (Build.VERSION.SDK_INT >= 33) {
                // Started with async so the permission prompt runs alongside the config sync; it
                // is awaited further down before widget sync and routing.
                scope.async {
                    val checker = activity.permissionProvider

                    val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

                    checker.awaitPermissions(permissions)
                }
            } else null

            val syncConfigWithRemoteUseCase = activity.syncConfigWithRemoteUseCase
            val extras = activity.intent.extras
            // A launch that forwards an EXTRA_INTENT gets no preselected tab; every other launch
            // opens "TODAY".
            val tabToSelect = if (extras != null && extras.containsKey(Intent.EXTRA_INTENT)) null else "TODAY"

            val config = syncConfigWithRemoteUseCase(tabToSelect) { user ->
                activity.viewModel.analytics.compositeTracker.setUser(
                    user
                )
            }

            // Limits come from the freshly synced config and must be set before the flush further
            // down.
            activity.loggingRepository.setLogLimits(config.logLimitedSeconds, config.logLimitedCapacity)
            activity.advertisementEventRepository.setEventLimits(
                config.logLimitedSeconds,
                config.logLimitedCapacity
            )
            activity.popupRepository.prefetch(CoroutineScope(activity.coroutineDelegate.coroutineContext)) {
                activity.showPopup(it)
            }

            // coroutineScope suspends until every child launched by preloadTabs has finished.
            coroutineScope { activity.preloadTabs() }

            activity.storageBridge.notifyListeners("APP_PACKAGE", activity.packageName)

            // The push token fetch runs on its own scope and is never awaited, so splash continues
            // without it. A failed fetch resets the flag to "0".
            CoroutineScope(activity.coroutineDelegate.coroutineContext).launch {
                val task = PushTokenProvider.get(activity)
                task.fetchToken()
                    .addOnSuccessListener { info ->
                        activity.lifecycleScope.launch { UpdatableFlagSaver(activity, info).save() }
                    }
                    .addOnFailureListener {
                        activity.lifecycleScope.launch { UpdatableFlagReset(activity).reset() }
                    }
            }

            // Null below API 33, so there is nothing to wait for.
            permissionGrant?.await()

            WidgetStateStore.syncWidgetStates()

            activity.loggingRepository.flushLogs()

            val viewModel = activity.viewModel
            val savedStateHandle = viewModel.savedStateHandle
            val uri = savedStateHandle.get<Uri>("TRACKING_LINK_DATA_URI")
            if (uri != null) {
                val rawUri = savedStateHandle.get<Uri>("TRACKING_LINK_DATA_RAW_URI")
                viewModel.handleTrackingLink(TrackingLinkData(uri, rawUri))
            }

            // Launches through an activity alias pass the alias suffix on to routing
            val className = activity.intent.component?.className
            // isAlias is false for a null class name, the activity itself and the default alias.
            val isAlias = !(className == null ||
                className == "com.garlatec.android.ui.activity.SplashActivity" ||
                className == "com.garlatec.android.ui.activity.SplashActivityAliasDefault")
            // For example, "com.garlatec.android.ui.activity.SplashActivityFoo" yields the suffix
            // "Foo".
            val aliasSuffix = if (isAlias) {
                className?.replace("com.garlatec.android.ui.activity.SplashActivity", "")
            } else ""
            activity.viewModel.startRouting(aliasSuffix, isAlias)

            activity.onSplashInitialized()
        } catch (error: Throwable) {
            // On retry, initialize runs again from the start under SplashErrorHandler. Otherwise
            // the error is logged and the splash screen is closed.
            val shouldRetry = activity.handleErrorWithRetry(error)
            if (shouldRetry) {
                launchWithHandler(
                    scope = activity.lifecycleScope,
                    context = activity.coroutineDelegate.coroutineContext,
                    block = { initialize() },
                    handler = SplashErrorHandler(activity)
                )
            } else {
                ErrorLogger.e(error)
                activity.finish()
            }
        }
    }

    private class UpdatableFlagSaver(
        private val activity: SplashActivity,
        private val permissionGrant: PermissionGrant
    ) {
        suspend fun save() {
            // Status 2 marks the app as updatable
            val isUpdatable =
                if (permissionGrant.status == 2) 1 else 0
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
