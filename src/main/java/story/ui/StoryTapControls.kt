/*
 * Splits the area into three equal-width zones: the left one goes back, the right one goes
 * forward, and all three report when a long press starts and ends. Each zone remembers its own
 * PressGestureHandler and installs it through pointerInput.
 */
package story.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun StoryTapControls(
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
    onLongPressStart: () -> Unit,
    onLongPressEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
        Row(
                modifier =
                        modifier.fillMaxSize(),
        ) {
                StoryTapZone(
                        onLongPressStart = onLongPressStart,
                        onLongPressEnd = onLongPressEnd,
                        onClick = onClickPrevious,
                )
                // The middle zone only handles long presses.
                StoryTapZone(
                        onLongPressStart = onLongPressStart,
                        onLongPressEnd = onLongPressEnd,
                )
                StoryTapZone(
                        onLongPressStart = onLongPressStart,
                        onLongPressEnd = onLongPressEnd,
                        onClick = onClickNext,
                )
        }
}

/**
 * onClick defaults to null, and the handler then receives a null onPress.
 */
@Composable
private fun RowScope.StoryTapZone(
    onLongPressStart: () -> Unit,
    onLongPressEnd: () -> Unit,
    onClick: (() -> Unit)? = null,
) {
    // The handler is remembered with all three callbacks as keys. It is reused across
    // recompositions until one of the callbacks changes.
    val gestureHandler = remember(onClick, onLongPressStart, onLongPressEnd) {
        PressGestureHandler(
            onPress = onClick,
            onLongPress = onLongPressStart,
            onRelease = onLongPressEnd,
        )
    }
    // weight(1f) gives each of the three zones a third of the row width. fillMaxHeight makes the
    // full height respond to touch.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .pointerInput(Unit, gestureHandler),
    )
}
