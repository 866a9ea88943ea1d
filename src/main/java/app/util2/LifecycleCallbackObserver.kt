/*
 * Lifecycle observer that runs its callback once when the owner reaches targetEvent, then
 * unregisters. Only ON_START, ON_RESUME and ON_DESTROY are dispatched, and all three forward to
 * handleEvent.
 */
package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.injection.BaseActivity
import app.injection.ReactInstanceListenerRemover

class LifecycleCallbackObserver(
    private val targetEvent: Lifecycle.Event,
    private val owner: BaseActivity,
    private val callback: ReactInstanceListenerRemover,
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handleEvent(Lifecycle.Event.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handleEvent(Lifecycle.Event.ON_RESUME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentViewCreated() {
        handleEvent(Lifecycle.Event.ON_DESTROY)
    }

    fun handleEvent(event: Lifecycle.Event) {
        // Removal happens on the target event, and also on ON_DESTROY when the target never came,
        // so the observer never stays registered past destruction.
        if (targetEvent == event || event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this)
        }
        if (targetEvent == event) {
            callback.invoke()
        }
    }
}
