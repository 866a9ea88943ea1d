/*
 * Waits one second, then marks the mission hidden, which pauses its countdown.
 */
package explore.mission

import kotlinx.coroutines.delay

internal suspend fun hideVisibilityAfterDelay(viewModel: ExploreMissionViewModel) {
    delay(1000)
    viewModel.visible.value = false
}
