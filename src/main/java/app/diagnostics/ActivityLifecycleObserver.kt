/*
 * Turns application-wide activity lifecycle callbacks into events queued on a channel, which a
 * consumer reads in arrival order. Each callback except save-instance-state wraps the activity in
 * a weak reference, tags it with its callback type and enqueues it without blocking the calling
 * thread.
 */
package app.diagnostics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.channels.Channel
import java.lang.ref.WeakReference

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks
{
    // With unlimited capacity, trySend never fails for lack of room, so callbacks neither suspend
    // nor drop events; a send to a closed channel fails, and every callback ignores that result.
    val events = Channel<ActivityCallbackEvent>(capacity = Channel.UNLIMITED)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?)
    {
        val activityType = ActivityCallbackType.Created
        // A new weak reference is created for each event, so an activity that is later destroyed
        // can still be collected while its events wait in the queue.
        events.trySend(ActivityCallbackEvent(WeakReference(activity), activityType))
    }

    override fun onActivityDestroyed(activity: Activity)
    {
        val activityType = ActivityCallbackType.Destroyed
        events.trySend(ActivityCallbackEvent(WeakReference(activity), activityType))
    }

    override fun onActivityPaused(activity: Activity)
    {
        val activityType = ActivityCallbackType.Paused
        events.trySend(ActivityCallbackEvent(WeakReference(activity), activityType))
    }

    override fun onActivityResumed(activity: Activity)
    {
        val activityType = ActivityCallbackType.Resumed
        events.trySend(ActivityCallbackEvent(WeakReference(activity), activityType))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)
    {
        // Unused
    }

    override fun onActivityStarted(activity: Activity)
    {
        val activityType = ActivityCallbackType.Started
        events.trySend(ActivityCallbackEvent(WeakReference(activity), activityType))
    }

    override fun onActivityStopped(activity: Activity)
    {
        val activityType = ActivityCallbackType.Stopped
        events.trySend(ActivityCallbackEvent(WeakReference(activity), activityType))
    }
}
