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

    /**
     * The fragment form: [owner] is the view's lifecycle. The screen becomes current, and its view is
     * logged, when [owner] resumes (a pager's page only while it is on screen); a re-created view logs
     * no second view, a page left since ([logViewOnNextResume]) logs it again.
     */
    fun trackScreen(owner: LifecycleOwner, screenName: String, isReCreated: Boolean) {
        if (owner is Activity) tracker.setScreenName(screenName) // current at once: the screen's loads may answer before it resumes
        if (!isReCreated) viewPending = true
        boundName = screenName
        synchronized(this) { if (pageShown == null) pageShown = false }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val screenName = boundName // a page renamed before it is shown logs under its last name
                if (tracker.analyticsContext.screenName != screenName) tracker.setScreenName(screenName)
                if (viewPending) tracker.trackScreenView(screenName, 39, null, null)
                viewPending = false
                val held = synchronized(this@Analytics) {
                    pageShown = true
                    viewHeld.also { viewHeld = null }
                }
                held?.invoke()
            }

            override fun onPause(owner: LifecycleOwner) {
                synchronized(this@Analytics) { pageShown = false }
            }
        })
    }

    private var viewPending = false
    private var boundName = ""

    /** Whether the page bound by the fragment form is on screen; null for a screen not bound so. */
    private var pageShown: Boolean? = null
    private var viewHeld: (() -> Unit)? = null

    /**
     * Runs [log] (a view the page's content sends) now, or, while the page is off screen, once shown: the
     * last one held then (a page reloaded off screen logs one view when shown, not one per load).
     */
    fun whenShown(log: () -> Unit) {
        if (synchronized(this) { (pageShown == false).also { if (it) viewHeld = log } }) return
        log()
    }

    /** A page that left the screen (EffectsBoundListener.onEffectsBound) logs its view when it is back. */
    fun logViewOnNextResume() {
        viewPending = true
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
