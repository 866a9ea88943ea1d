/*
 * A pause-or-dispose result that cancels whatever job the shared state holds at that moment. It
 * leaves the state set and ignores owner.
 */
package app.duration

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.Job

class TimerDisposable(
  owner: LifecycleResumePauseEffectScope,
  private val state: MutableState<Job?>
) : LifecyclePauseOrDisposeEffectResult {
  override fun runPauseOrOnDisposeEffect() {
    state.value?.cancel()
  }
}
