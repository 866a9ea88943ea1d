/*
 * Hooks a LifecycleEffect into the lifecycle's resume and pause. A change of calculable or enabled
 * reruns the effect.
 */
package app.duration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.LifecycleResumeEffect
import calculable.ViewActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Composable
fun CountdownEffect(
  calculable: ViewActions,
  scope: CoroutineScope = rememberCoroutineScope(),
  durationMillis: Long = 1000L,
  enabled: Boolean = true
) {
  // Remembered across recompositions, so a job launched on one resume can be cancelled by the next
  // pause or by a disabled rerun.
  val handleState = remember { mutableStateOf<Job?>(value = null) }
  LifecycleResumeEffect(
    key1 = calculable,
    key2 = enabled,
    effects = LifecycleEffect(
      resumed = enabled,
      scope = scope,
      calculable = calculable,
      durationMillis = durationMillis,
      handleState = handleState
    )
  )
}
