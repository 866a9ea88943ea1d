package app.live.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle

/**
 * The button LiveStatusBar shows while the camera is idle or disconnected: resume the broadcast
 * when [isResume] (a broadcast already under way, or the stream dropped), else start it.
 */
@Composable
fun BroadcastActionButtons(
    isResume: Boolean,
    onStartBroadcast: () -> Unit,
    onResumeBroadcast: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        text = if (isResume) "송출 재개" else "송출 시작",
        style = PrimaryButtonStyle.Large,
        color = ButtonColor.PINK,
        onClick = if (isResume) onResumeBroadcast else onStartBroadcast,
        modifier = modifier.fillMaxWidth(),
    )
}
