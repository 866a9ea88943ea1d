package ixmerio.ui

import app.playback.PlaybackController
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 플레이백 진행 콜렉터
 *
 * @param scope 코루틴 스코프
 * @param player 플레이백 컨트롤러
 * @param progressState 진행 상태 상태
 * @param isNearEnd 거의 끝인지 상태
 */
private suspend fun PlaybackProgressCollector(
    scope: CoroutineScope,
    player: PlaybackController,
    progressState: MutableLongState,
    isNearEnd: MutableState<Boolean>
) {
    // The delay runs before each sample, so the first position is read 500 ms after start. The
    // loop stops once the scope is cancelled.
    while (scope.isActive) {
        delay(500)
        val currentPosition = player.getCurrentPosition()
        progressState.longValue = currentPosition

        val duration = player.getDuration()
        val nearEndThreshold = 500L // 500 ms 조건
        // For example, a duration of 60000 counts as near the end from 59500. A duration of zero
        // or below never does.
        isNearEnd.value = duration > 0 && progressState.longValue >= duration - nearEndThreshold
    }
}
