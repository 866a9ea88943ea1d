/*
 * Renders the top bar of a live broadcast screen: a one-line title with a close button, and below
 * it either the start/resume buttons, an elapsed-time badge or nothing. The when block is checked
 * from top to bottom, and the first matching branch decides what appears. The file shares the JVM
 * class name LiveStatusKt with LiveStatusKt.kt through JvmMultifileClass, so the top-level
 * functions of both files end up in one facade class.
 */
@file:JvmName("LiveStatusKt")
@file:JvmMultifileClass

package app.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.livebroadcast.isLiveOrRehearsal
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoStatus
import java.util.Date

@Composable
fun LiveStatusBar(
    title: String,
    liveStatus: CalvaNoStatus,
    cameraState: ConnectionStatus,
    isBroadcaster: Boolean,
    startTime: Date?,
    isBroadcastingFinished: Boolean,
    onStartBroadcast: () -> Unit,
    onResumeBroadcast: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the close button leaves, so a long title is
            // cut to one line with an ellipsis and the button keeps its size.
            Text(
                text = title,
                modifier = Modifier.padding(start = 6.dp).weight(1f),
                color = AppColors.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.headline5,
            )

            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }

        when {
            // Checked first, so a finished broadcast shows neither the buttons nor the timer, even
            // when the camera is idle or disconnected.
            isBroadcastingFinished -> Unit
            // 카메라가 대기 중이거나 연결이 끊긴 경우 송출 시작/재개 버튼을 노출함
            cameraState in setOf(ConnectionStatus.IDLE, ConnectionStatus.DISCONNECTED) -> {
                // The first argument is true for the broadcaster in either camera state, and for
                // anyone when the camera is DISCONNECTED; only a non-broadcaster with an IDLE
                // camera passes false.
                BroadcastActionButtons(
                    isBroadcaster || cameraState == ConnectionStatus.DISCONNECTED,
                    onStartBroadcast,
                    onResumeBroadcast,
                    Modifier.padding(top = 16.dp),
                )
            }
            // Reached only when the camera is neither IDLE nor DISCONNECTED; if startTime is null
            // or the status is not live or rehearsal, no branch matches and nothing is drawn below
            // the title row.
            startTime != null && liveStatus.isLiveOrRehearsal() -> {
                LiveTimerText(
                    startTime = startTime,
                    isRehearsal = liveStatus == CalvaNoStatus.REHEARSAL,
                    modifier = Modifier.padding(top = 10.dp),
                )
            }
        }
    }
}
