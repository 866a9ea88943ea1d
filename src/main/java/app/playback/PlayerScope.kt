package app.playback

import android.app.Activity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.flow2.DebouncedSender
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.compose.LifecycleResumeEffect

/**
 * Shared by every element and never cancelled; SupervisorJob keeps one failed callback from
 * cancelling the rest.
 */
private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Tracks the bounds of this element for [state]. Bounds updates go through a [DebouncedSender]
 * with a delay of [popUpThreshold] ms; if the element counts as visible, judged against the root
 * view's size and [visibilityFraction], the player is attached to the bounds, otherwise
 * [PlaybackController.clear] is called.
 */
public fun Modifier.fadeControls(
    state: PlaybackController,
    popUpThreshold: Long = 300L,
    visibilityFraction: Float = 1f,
): Modifier = composed {
    // Read so that a change of the parent's version recomposes this element
    state.parent.version

    val size = remember {
        // Int.MIN_VALUE in both halves
        mutableStateOf(IntSize(Int.MIN_VALUE, Int.MIN_VALUE))
    }

    val view = LocalView.current
    // Read during composition; a root size change rebuilds the visibility checker.
    val screenWidth = view.rootView.width
    val screenHeight = view.rootView.height

    // Decides from the element's bounds whether it is visible enough to play
    val visUpdater = remember(screenHeight, screenWidth, visibilityFraction) {
        VisibilityChecker(
            screenHeight, screenWidth, visibilityFraction, size
        )
    }

    // Attaches the player to the reported bounds, or clears it when they are not visible enough.
    val currentVisUpdater = rememberUpdatedState(visUpdater)
    val switchDBC = remember {
        // Unkeyed remember: this sender keeps the first popUpThreshold; it reads the latest
        // visUpdater each time it fires.
        DebouncedSender<Rect>(scope, popUpThreshold) { bounds ->
            if (currentVisUpdater.value(bounds)) {
                state.attachPlayerView(bounds, false)
            } else {
                state.clear()
            }
        }
    }

    val isVisible = remember { mutableStateOf(false) }
    val activity = LocalContext.current as? Activity
    LifecycleResumeEffect(Unit) { PauseOnLeaveCallback(this, switchDBC, activity, state) }
    // Cancels any queued attach or clear when the element leaves composition.
    DisposableEffect(Unit) {
        DebouncerDisposable(switchDBC)
    }
    val sizeTracked = Modifier.onGloballyPositioned(remember { { coords: LayoutCoordinates -> size.value = coords.size } })
    sizeTracked.onPlaced(
        remember(visUpdater, switchDBC, state) {
            VisibilityChangeHandler(visUpdater, switchDBC, state, size, isVisible)
        }
    )
}
