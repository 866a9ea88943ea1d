/*
 * Lifecycle observer whose only override, a, has an empty body.
 */
package app.camera.ui

import androidx.lifecycle.DefaultLifecycleObserver

class NoOpListener3 : DefaultLifecycleObserver {
    override fun a() {
    }
}
