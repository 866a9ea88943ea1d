package analytics

import analytics3.CompositeTracker
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A screen's analytics: sends its events through the screen's [CompositeTracker], which adds the
 * screen name and the screen's default parameters to each one.
 */
class Analytics(val tracker: CompositeTracker) {

    fun trackEventObject(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, ablyOnlyLog)

    fun trackEventObjectWithDefaults(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, ablyOnlyLog)

    fun trackEvent(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, ablyOnlyLog)

    fun trackEvent(
        event: String,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEvent(event, flags, params, ablyOnlyLog)

    fun trackEventWithDefaults(
        event: String,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEvent(event, flags, params, ablyOnlyLog)

    fun track(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, ablyOnlyLog)

    fun logEvent(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, ablyOnlyLog)

    fun sendEvent(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, ablyOnlyLog)

    fun sendEvent(
        event: String,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        ablyOnlyLog: Map<String, Any?>? = null,
    ) = tracker.trackEvent(event, flags, params, ablyOnlyLog)

    /** A web-log entry ([webLog]) goes to the app's own log only, as the event's extras. */
    fun addAnalyticsObject(
        event: AnalyticsEvent,
        flags: Int = 39,
        params: Map<String, Any?>? = null,
        webLog: Map<String, Any?>? = null,
    ) = tracker.trackEventObject(event, flags, params, webLog)

    /**
     * Makes [screen] the current screen and logs its view, except when the activity is only
     * re-created (the view was logged the first time). The screen becomes current again each time
     * the activity comes back to the front.
     */
    fun trackScreen(activity: Activity, screen: AnalyticsScreen, isReCreated: Boolean) {
        tracker.setScreenName(screen.name)
        if (!isReCreated) tracker.trackScreenView(screen.name, 39, null, null)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (tracker.analyticsContext.screenName != screen.name) tracker.setScreenName(screen.name)
            }
        })
    }

    /** The fragment form: [owner] is the view's lifecycle; a re-created view logs no second view. */
    fun trackScreen(owner: LifecycleOwner, screenName: String, isReCreated: Boolean) {
        tracker.setScreenName(screenName)
        if (!isReCreated) tracker.trackScreenView(screenName, 39, null, null)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (tracker.analyticsContext.screenName != screenName) tracker.setScreenName(screenName)
            }
        })
    }

    fun begin(activity: Activity, screen: AnalyticsScreen, isReCreated: Boolean) =
        trackScreen(activity, screen, isReCreated)

    fun onScreenCreated(activity: Activity, screen: AnalyticsScreen, isReCreated: Boolean) =
        trackScreen(activity, screen, isReCreated)

    /** Whether the screen last bound by [bindScreen] was only re-created (its view was logged before). */
    var isScreenReCreated: Boolean = false
        private set

    /**
     * Makes [screen] the current screen, again each time the activity comes back to the front, like
     * [trackScreen], but leaves the view to the caller's trackScreenView()/sendScreenEvent(), which
     * log nothing for a re-created screen.
     */
    fun bindScreen(activity: Activity, screen: AnalyticsScreen, isReCreated: Boolean) {
        isScreenReCreated = isReCreated
        tracker.setScreenName(screen.name)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (tracker.analyticsContext.screenName != screen.name) tracker.setScreenName(screen.name)
            }
        })
    }

    fun setScreen(screenName: String) = tracker.setScreenName(screenName)

    fun setDefaultParams(params: Map<String, Any?>?, extras: Map<String, Any?>?) =
        tracker.setDefaultParams(params, extras)

    fun setProperties(params: Map<String, Any?>?, extras: Map<String, Any?>?) =
        tracker.setDefaultParams(params, extras)

    suspend fun <T> setUser(user: T) = tracker.setUser(user)
}

/** Logs a click (or other user action) [event] with [params]. */
fun Analytics.trackClickAction(event: AnalyticsEvent, params: Map<String, Any?>? = null) =
    trackEventObject(event, params = params)

/** Logs a view of the current screen with [params]. */
fun Analytics.logScreenView(params: Map<String, Any?>? = null) =
    tracker.trackScreenView(tracker.analyticsContext.screenName.orEmpty(), 39, params, null)
