package app.registry

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps track of the player activities that are open (held weakly) and of the one that last took
 * over the screen with its mode (2 for picture-in-picture, for one), plus the closers that shut
 * other players down by name.
 */
object ActivityRegistry {

    val activities: MutableList<WeakReference<Activity>> = mutableListOf()

    val closers: MutableMap<String, () -> Unit> = linkedMapOf()

    private var currentActivityRef: WeakReference<Activity>? = null

    /** The mode given with the current activity; 0 before any. */
    var state: Int = 0
        private set

    fun setState(activity: Activity?, state: Int) {
        currentActivityRef = activity?.let { WeakReference(it) }
        this.state = state
    }

    /** Records [activity] as the current one, in [state], before it changes mode. */
    fun prepare(activity: Activity, state: Int) {
        setState(activity, state)
    }

    fun getCurrentActivityRef(): WeakReference<Activity>? = currentActivityRef
}
