/*
 * Lifecycle observer whose one overridden callback does nothing.
 */
package app.camera.ui

import androidx.lifecycle.DefaultLifecycleObserver

class NoOpListener2 : DefaultLifecycleObserver {
    override fun a() {
        // no-op
    }
}
