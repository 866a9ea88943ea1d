/*
 * Lifecycle pause-or-dispose result that does nothing when run.
 */
package app.camera.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

class NoOpListener : LifecyclePauseOrDisposeEffectResult {

    override fun runPauseOrOnDisposeEffect() {}
}
