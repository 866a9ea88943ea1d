package lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import analytics.AnalyticsEvent as AnalyticsEvents
import analytics.AnalyticsParam as EventSourceKind
import analytics3.AnalyticsContext
import analytics3.CompositeTracker
import app.flow2.ContextHolder
import app.navigation.NavigationRequest
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger
import storage.datastore.DataStorePreferences

/**
 * ActivityLifecycleCallbacks for observing foreground and background transitions of the app.
 *
 * Activities for which [isExcluded] returns `true` are ignored.
 *
 * Meant to be attached to `Application` to monitor entire app lifecycle.
 */
abstract class ActivityTracker(
    val context: Application,
    val preferenceProvider: DataStorePreferences,
    val compositeTracker: CompositeTracker,
    coroutineDelegate: ContextHolder
) : Application.ActivityLifecycleCallbacks {

    companion object {

        private const val KEY_BACKGROUND_TIME = "BACKGROUND_TIME"

        /**
         * Weak so this static field does not keep a finished activity alive.
         */
        var currentActivity: WeakReference<Activity>? = null

        /**
         * Number of created and not yet destroyed activities, excluding those
         * marked as excluded by [isExcluded].
         */
        val startedActivityCount: AtomicInteger = AtomicInteger()

        fun screenTag(): Pair<String, Any?> =
            EventSourceKind.SCREEN.toPair(AnalyticsContext.current?.screenName)

    }

    /**
     * Coroutine scope for background work such as persisting the background time.
     */
    protected val coroutineScope = CoroutineScope(coroutineDelegate.primaryContext)

    /**
     * Additional event parameters; empty by default.
     */
    open val extraParams: Map<String, Any?>
        get() = emptyMap()

    /**
     * Extras passed with the splash request when the app is restarted after a long background period.
     */
    protected abstract val sessionExtras: Bundle?

    /**
     * Determines if the given [activity] should be excluded from analytics processing.
     *
     * Excluded activities are ignored in foreground/background tracking.
     *
     * @param activity The activity being evaluated.
     * @return `true` if the activity should be excluded, `false` otherwise.
     */
    abstract fun isExcluded(activity: Activity): Boolean

    /**
     * Determines if the activity with the given [className] is excluded.
     */
    abstract fun isExcludedClass(className: String): Boolean

    /**
     * Called after the app has moved from the background to the foreground.
     */
    protected abstract fun onAppForeground(activity: Activity)

    /**
     * Called after the app has moved to the background.
     */
    protected abstract fun onAppBackground(activity: Activity)

    /**
     * Called when an activity is created.
     *
     * Updates [currentActivity] reference.
     *
     * @param activity The activity being created.
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Set before the exclusion check, so excluded activities also become current.
        currentActivity = WeakReference(activity)
        if (isExcluded(activity)) return
        startedActivityCount.incrementAndGet()
    }

    /**
     * Called when an activity is resumed.
     *
     * Updates [currentActivity] reference.
     *
     * @param activity The activity being resumed.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    /**
     * Called when an activity is being destroyed.
     *
     * Decrements active activity count.
     *
     * @param activity The activity being destroyed.
     */
    final override fun onActivityDestroyed(activity: Activity) {
        if (isExcluded(activity)) return
        startedActivityCount.decrementAndGet()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    /**
     * Counts started activities, ignoring excluded activities.
     */
    private var startCount = 0

    /**
     * Called when an activity is started (becomes visible).
     *
     * Increments start count for non-excluded activities.
     * Handles the transition from background to foreground.
     *
     * @param activity The activity being started.
     */
    override fun onActivityStarted(activity: Activity) {
        if (isExcluded(activity)) return
        // Only a count still at or below zero fails this test, so the real gate is the BACKGROUND
        // status check below.
        if (++startCount > 0) {
            val status = ProcessState.current
            val current = status.get()
            if (current == ProcessState.BACKGROUND) {
                ErrorLogger.instance.info("FOREGROUND")
                // Set before the slow work below, so other activities starting in the same
                // foreground period skip this block.
                status.set(ProcessState.FOREGROUND)
                compositeTracker.trackEventObject(
                    AnalyticsEvents.ACTIVATE_APP,
                    32,
                    mapOf(screenTag())
                )
                try {
                    // Stored background time, ignored when an excluded activity is on top of a task
                    val timestamp: Long? = runBlocking {
                        val storedTime: Long? = withTimeout(500L) {
                            preferenceProvider.getLong(KEY_BACKGROUND_TIME).firstOrNull()
                        }
                        // Null means no restart, whether no time was stored or an excluded
                        // activity tops a task.
                        if (isExcludedActivityInCurrentTask(context)) null else storedTime
                    }
                    if (timestamp != null) {
                        val elapsedMillis = System.currentTimeMillis() - timestamp
                        // Integer division floors: 2,700,000 ms gives 45 minutes and a restart,
                        // while 29 min 59 s gives 29 and none.
                        val elapsedMinutes = elapsedMillis / (60 * 1000)
                        if (elapsedMinutes >= 30) {
                            compositeTracker.trackEvent(
                                "COMPLETE_REFRESH",
                                params = mapOf(screenTag(), "MINUTE" to elapsedMinutes)
                            )
                            // Starts the splash screen, then finishes this task's activities so
                            // the app restarts from splash.
                            NavigationRequest(
                                action = "com.example.intent.action.SPLASH",
                                extras = sessionExtras?.let { b -> b.keySet().associateWith { b.get(it) } }
                            ).toIntent(activity).let {
                                activity.startActivity(it)
                                // A failed finishAffinity is swallowed, and the splash activity
                                // has already been started.
                                try {
                                    activity.finishAffinity()
                                } catch (e: IllegalStateException) {
                                    // ignored
                                }
                            }
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    ErrorLogger.instance.error(e)
                }
                // Below API 34, re-register the capture listener on returning to the foreground
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Unregister first so the register call does not stack on an earlier
                    // registration.
                    ScreenCaptureHub.setCaptureBlocked(activity, false)
                    ScreenCaptureHub.setCaptureBlocked(activity, true)
                }
                onAppForeground(activity)
            }
        }
    }

    /**
     * Decrements start count for non-excluded activities.
     *
     * Records background time on background transition.
     *
     * @param activity The activity being stopped.
     */
    override fun onActivityStopped(activity: Activity) {
        if (isExcluded(activity)) return
        // Background only when the last started non-excluded activity stops.
        if (--startCount == 0) {
            ErrorLogger.instance.info("BACKGROUND")
            ProcessState.current.set(ProcessState.BACKGROUND)
            // Written off the main thread; read back with a 500 ms timeout on the next foreground.
            coroutineScope.launch {
                preferenceProvider.edit {
                    putLong(System.currentTimeMillis(), KEY_BACKGROUND_TIME)
                }
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Below API 34 the listener stays registered for the whole foreground period and
                // is dropped here.
                ScreenCaptureHub.setCaptureBlocked(activity, false)
            }
            onAppBackground(activity)
        }
    }

    /**
     * Checks the top activity of every app task. Blank class names never match, and any failure is
     * logged and counts as not excluded, so the restart check proceeds.
     */
    private fun isExcludedActivityInCurrentTask(application: Application): Boolean {
        val activityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks
        return try {
            appTasks.any { task ->
                val className = task.taskInfo?.topActivity?.className.orEmpty()
                className.isNotEmpty() && isExcludedClass(className)
            }
        } catch (e: Exception) {
            ErrorLogger.instance.error(e)
            false
        }
    }
}
