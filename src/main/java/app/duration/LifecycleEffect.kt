/*
 * Runs as a lifecycle resume callback. When the resumed flag it was built with is true, it
 * launches a loop in scope that refreshes calculable at once and then after every durationMillis
 * delay. When the flag is false, it cancels and clears the job held in handleState.
 */
package app.duration

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import calculable.ViewActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 활성 상태이면 [calculable] 을 바로 갱신한 뒤 [durationMillis] 간격으로 계속 갱신하는 작업을 시작하고,
 * 아니면 진행 중인 작업을 취소한다.
 */
class LifecycleEffect(
  private val resumed: Boolean,
  private val scope: CoroutineScope,
  private val calculable: ViewActions,
  private val durationMillis: Long,
  private val handleState: MutableState<Job?>
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
  override fun invoke(owner: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
    if (resumed) {
      val job = scope.launch {
        calculable.update()
        while (true) {
          delay(durationMillis)
          calculable.update()
        }
      }
      // Recording the job lets the disabled branch and TimerDisposable cancel it later.
      handleState.value = job
      job.start()
    } else {
      handleState.value?.cancel()
      handleState.value = null
    }
    return TimerDisposable(
      owner = owner,
      state = handleState
    )
  }
}
