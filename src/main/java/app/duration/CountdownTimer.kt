/*
 * Holds a deadline and the time left until it as Compose snapshot state. update() recomputes
 * remainingMillis from the wall clock, and the derived fields follow from it. Before the first
 * update() call, remainingMillis is 0 and isFinished is true.
 */
package app.duration

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import calculable.ViewActions

/**
 * 재사용 가능한 카운트다운 타이머.
 * deadline epoch 을 주입받아 남은 일/시/분/초를 상태로 제공한다.
 */
class CountdownTimer(
  initialEpochMillis: Long
) : ViewActions {
  var deadlineMillis by mutableLongStateOf(initialEpochMillis)
  override suspend fun update() {
    // Once the deadline has passed, the value is clamped to 0 rather than going negative.
    remainingMillis = (deadlineMillis - System.currentTimeMillis()).coerceAtLeast(0L)
  }

  var remainingMillis by mutableLongStateOf(0L)
    private set

  val days: Long by derivedStateOf { remainingMillis / 86_400_000L }

  val hours: Long by derivedStateOf { (remainingMillis / 3_600_000L) % 24 }

  val minutes: Long by derivedStateOf { (remainingMillis / 60_000L) % 60 }

  val seconds: Long by derivedStateOf { (remainingMillis / 1_000L) % 60 }

  val isFinished by derivedStateOf { remainingMillis <= 0L }

  val totalSeconds by derivedStateOf { remainingMillis / 1_000L }

  var running by mutableStateOf(true)

  /**
   * Days are left out: with 90,061,000 ms left (1 day 01:01:01), this gives 01 : 01 : 01.
   */
  fun formatRemaining(): String = "%02d : %02d : %02d".format(hours, minutes, seconds)

}
