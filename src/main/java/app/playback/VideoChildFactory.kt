/*
 * Builds VideoChildStateImpl instances for a VideoChildParent, either directly or remembered in
 * composition. The remembered variant recreates the state only when the play, loop, resize, cache
 * or texture settings change, and it never passes a completion listener.
 */
package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.media3.ui.AspectRatioFrameLayout

fun VideoChildParent.createVideoChildState(
    maxPlayCount: Long = Long.MAX_VALUE,
    maxLoopCount: Long = Long.MAX_VALUE,
    muted: Boolean = true,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FILL,
    useCache: Boolean = false,
    useTexture: Boolean = false,
    listener: PlaybackController.OnCompleteListener2? = null,
): VideoChildStateImpl =
    VideoChildStateImpl(
        this,
        maxPlayCount,
        maxLoopCount,
        muted,
        resizeMode,
        useCache,
        useTexture,
        listener
    )

@Composable
fun VideoChildParent.rememberVideoChildState(
    maxPlayCount: Long = Long.MAX_VALUE,
    maxLoopCount: Long = Long.MAX_VALUE,
    muted: Boolean = true,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FILL,
    useCache: Boolean = false,
    useTexture: Boolean = false,
): PlaybackController = remember<PlaybackController>(maxPlayCount, maxLoopCount, resizeMode, useCache, useTexture) {
    createVideoChildState(
        maxPlayCount = maxPlayCount,
        maxLoopCount = maxLoopCount,
        muted = muted,
        resizeMode = resizeMode,
        useCache = useCache,
        useTexture = useTexture,
    )
}.also {
    // muted is left out of the remember keys above, so toggling it keeps the same state; this
    // action is keyed on the state and muted, and SideEffect applies it after each successful
    // composition.
    val setMute = remember(it, muted) { MuteUpdateAction(it, muted) }

    SideEffect(setMute)
}
