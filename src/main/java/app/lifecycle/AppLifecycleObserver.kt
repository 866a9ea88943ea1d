/*
 * Registers one activity lifecycle callback, built on ScreenCaptureGuard, that passes a "virus"
 * marker string from activity to activity through intents and saved state, and finishes any
 * resumed activity whose marker equals the shared "vaccine" value. ActivityPlagueState is the
 * shared store: pausing copies an activity's markers into it, and creating an activity copies
 * them, or the restored ones, back into the new intent. Moving to the foreground or background
 * notifies the status listeners. Going to the background also logs a retry record and updates the
 * launcher icon in the guard's coroutine scope.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.garlatec.android.ui.activity.AblyBridgeActivity
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.error.ErrorActivity
import com.garlatec.android.widget.action.center.WidgetSplashActivity
import com.braze.push.NotificationTrampolineActivity

import app.repository.GoodsAdvertisementStore
import analytics3.CompositeTracker
import app.video.listener.ListenerBroadcaster
import app.config2.DeviceInfo
import app.flow2.ContextHolder
import app.icon.IconScheduler
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import lifecycle.ScreenCaptureGuard
import app.retry.source.PurchaseRetryDataSource
import storage.datastore.DataStorePreferences

/**
 * Its public properties are read by the callback and by the top-level helpers updateActivityIcon
 * and startSessionRestart, which take this observer as owner.
 */
class AppLifecycleObserver(
    app: Application,
    val compositeTracker: CompositeTracker,
    preferenceProvider: DataStorePreferences,
    val loggingRepository: PurchaseRetryDataSource,
    val advertisementEventRepository: GoodsAdvertisementStore,
    val environmentVariableProvider: DeviceInfo,
    val ablyIconScheduler: IconScheduler,
    val bulkFinishPlague: ActivityPlagueState,
    coroutineDelegate: ContextHolder,
    val appStatusListenerComposite: ListenerBroadcaster,
    val foregroundHeatMeter: BannerPlacementBlock,
) {
    init {
        // Registration happens in init, so only lifecycle events that occur after this observer is
        // constructed are reported.
        app.registerActivityLifecycleCallbacks(object : ScreenCaptureGuard(
            app,
            preferenceProvider,
            environmentVariableProvider,
            compositeTracker,
            coroutineDelegate,
        ) {

            // The session-restart flag is spread into sessionExtras as key/value pairs, which
            // amounts to bundleOf("is_session_restart" to true).
            val sessionRestartParams: Map<String, Any> = mapOf("is_session_restart" to true)

            // The splash screen a restart after a long background period opens is told it is a
            // session restart.
            override val sessionExtras: Bundle? = bundleOf(*sessionRestartParams.toList().toTypedArray())

            // Four types are matched by class. The rest are matched as substrings of
            // activity.toString(), so any activity whose string contains one of those names also
            // counts as excluded.
            override fun isExcluded(activity: Activity): Boolean {
                return activity is ErrorActivity ||
                    activity is NotificationTrampolineActivity ||
                    activity is WidgetSplashActivity ||
                    activity is AblyBridgeActivity ||
                    activity.toString().contains("TedPermissionActivity") ||
                    activity.toString().contains("ProxyBillingActivity") ||
                    activity.toString().contains("InAppBillingActivity") ||
                    activity.toString().contains("InAppReviewActivity") ||
                    activity.toString().contains("DeveloperOptionActivity") ||
                    activity.toString().contains("BaggageSelectorActivity")
            }

            // This is a name-based twin of isExcluded, but its set differs. DeepLinkActivity and
            // SplashActivity appear only here, while ErrorActivity, NotificationTrampolineActivity
            // and WidgetSplashActivity appear only in isExcluded.
            override fun isExcludedClass(className: String): Boolean {
                return DeepLinkActivity::class.java.name == className ||
                    SplashActivity::class.java.name == className ||
                    AblyBridgeActivity::class.java.name == className ||
                    className.contains("TedPermissionActivity") ||
                    className.contains("ProxyBillingActivity") ||
                    className.contains("InAppBillingActivity") ||
                    className.contains("InAppReviewActivity") ||
                    className.contains("DeveloperOptionActivity") ||
                    className.contains("BaggageSelectorActivity")
            }

            // A recreated activity gets back its own saved marker. A new one inherits the marker
            // of the last activity paused. For example, if A paused carrying "x" and B is then
            // created, B carries "x" too.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.intent.putExtra(
                    bulkFinishPlague.virusKey,
                    savedInstanceState?.getString(bulkFinishPlague.virusKey) ?: bulkFinishPlague.virusValue,
                )

                // A restored vaccine replaces the shared value only when the saved state holds
                // one. A missing or null entry leaves the current value as it is.
                savedInstanceState?.getString(bulkFinishPlague.vaccineKey)?.let {
                    bulkFinishPlague.vaccineValue = it
                }

                // The base class is called after the intent is updated, so it already sees the
                // marker.
                super.onActivityCreated(activity, savedInstanceState)
            }

            // The app's status listeners hear that the app came to the foreground.
            override fun onAppForeground(activity: Activity) {
                appStatusListenerComposite.onStart()
            }

            // Going to the background: the status listeners hear it, the app's deactivation is
            // logged (with the screen's extra params), and the launcher icon is brought up to
            // date while no screen of the app is visible.
            override fun onAppBackground(activity: Activity) {
                appStatusListenerComposite.onStop()
                startSessionRestart(this@AppLifecycleObserver, extraParams, coroutineScope)
                coroutineScope.launch {
                    updateActivityIcon(this@AppLifecycleObserver, activity)
                }
            }

            // Only non-null extras overwrite the shared values. Whatever this activity carries
            // therefore becomes the marker that the next created activity inherits.
            override fun onActivityPaused(activity: Activity) {
                activity.intent.getStringExtra(bulkFinishPlague.virusKey)?.let {
                    bulkFinishPlague.virusValue = it
                }

                activity.intent.getStringExtra(bulkFinishPlague.vaccineKey)?.let {
                    bulkFinishPlague.vaccineValue = it
                }

                // The current activity is cleared before the exclusion check, so this happens for
                // excluded activities too.
                ActivityTracker.currentActivity = null
                if (isExcluded(activity)) return
                // Only activities that are not excluded trigger the advertisement flow and the
                // retry-log observation.
                advertisementEventRepository.advertisementFlow()
                loggingRepository.observeAll()
            }

            override fun onActivityResumed(activity: Activity) {
                // Activities whose marker matches the current vaccine value are finished.
                val vaccineValue = bulkFinishPlague.vaccineValue
                // The null check on the vaccine keeps unmarked activities, where both values are
                // null, from matching. For example, with vaccine "v1", marker "v1" finishes the
                // activity, while marker null or "v2" does not.
                val activityAbnormal = vaccineValue != null &&
                    activity.intent.getStringExtra(bulkFinishPlague.virusKey) == vaccineValue

                if (activityAbnormal) {
                    // The marker is removed before finishing, so a later read of this intent no
                    // longer matches the vaccine.
                    activity.intent.removeExtra(bulkFinishPlague.virusKey)
                    activity.finish()
                }

                // The base class is still told about the resume, even when the activity was just
                // finished.
                super.onActivityResumed(activity)
            }

            // Both markers are saved from the intent so that onActivityCreated can restore them
            // when the activity is recreated.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                outState.putString(bulkFinishPlague.virusKey, activity.intent.getStringExtra(bulkFinishPlague.virusKey))
                outState.putString(bulkFinishPlague.vaccineKey, activity.intent.getStringExtra(bulkFinishPlague.vaccineKey))

                super.onActivitySaveInstanceState(activity, outState)
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)

                // Only a stopped SplashActivity reschedules the icon alarms, and it does so after
                // the base class has handled the stop.
                if (activity is SplashActivity) {
                    coroutineScope.launch {
                        ablyIconScheduler.rescheduleAlarms(activity)
                    }
                }
            }
        },)
    }
}
