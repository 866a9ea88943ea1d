/*
 * Remembers a saveable PagerState and, when auto-scroll is enabled, advances it one page after
 * delayMillis without scrolling. One effect does the waiting and a second effect runs the
 * animation.
 */
package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.coroutines.delay

@Composable
fun rememberPagerState(
    pageCount: Int,
    autoScrollEnabled: Boolean,
    key: String?,
    delayMillis: Long = 5000L
): PagerState {
    // The state is recreated when pageCount or key change, and a new state always starts on item
    // 0.
    val state = rememberSaveable(
        pageCount,
        0,
        key,
        saver = PagerState.StateSaver,
        key = key
    ) { PagerState(pageCount, 0) }

    val scrollTriggerState =
        remember(autoScrollEnabled) {
            mutableStateOf<suspend () -> Unit>({})
        }

    LaunchedEffect(
        state.isScrollInProgress,
        state.settledPage,
        autoScrollEnabled
    ) {
        if (state.pageLimit <= 1 || !autoScrollEnabled) return@LaunchedEffect

        if (!state.isScrollInProgress) {
            delay(delayMillis)
            // Each assignment is a new lambda instance, so the effect keyed on it restarts and
            // runs the scroll; a drag during the delay changes isScrollInProgress and cancels this
            // wait.
            scrollTriggerState.value = {
                state.animateScrollToPage(
                    state.settledPage + 1,
                    pageOffsetFraction = 0f,
                    animationSpec = androidx.compose.animation.core.tween()
                )
            }
        }
    }

    LaunchedEffect(scrollTriggerState.value, autoScrollEnabled) {
        if (autoScrollEnabled) {
            scrollTriggerState.value()
        }
    }

    return state
}
