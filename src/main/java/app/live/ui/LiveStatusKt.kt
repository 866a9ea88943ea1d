/*
 * Shows a pill-shaped badge with a small coloured dot, a live or rehearsal label and the time
 * elapsed since startTime. The elapsed seconds are held in a remembered Long state that is passed
 * to an ElapsedSecondsReporter, and that reporter is handed to CountdownEffect. Whenever the state
 * changes, the badge recomposes and the seconds are split into hours, minutes and seconds here.
 */
@file:JvmName("LiveStatusKt")
@file:JvmMultifileClass

package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.duration.CountdownEffect
import app.ui2.AppColors
import app.ui2.AppTypography
import java.util.Date

/**
 * 라이브 중 / 리허설 중 상태와 시간을 표시한다.
 * 1시간 이상이면 00:00:00, 1시간 미만이면 00:00 형식으로 표시한다.
 */
@Composable
fun LiveTimerText(startTime: Date, isRehearsal: Boolean, modifier: Modifier) {
    // This state is remembered without a key, so it survives a change of startTime. It starts at
    // 0, so the badge reads 00:00 until the state is first written.
    val elapsedSecondsState = remember { mutableLongStateOf(0L) }
    val elapsedSeconds by elapsedSecondsState
    // Keyed on startTime, so a new start time builds a new reporter that writes into the same
    // state object.
    val reporter = remember(startTime) { ElapsedSecondsReporter(startTime, elapsedSecondsState) }
    CountdownEffect(calculable = reporter)

    // For example, 3725 seconds gives hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, which
    // shows as "01:02:05". 125 seconds gives hours 0, so it drops to the short form "02:05".
    val hours = elapsedSeconds / 3600
    val minutes = (elapsedSeconds % 3600) / 60
    val seconds = elapsedSeconds % 60
    val text = if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)

    Row(
        modifier = modifier
            .background(AppColors.ScrimBlack.copy(alpha = 0.4f), shape = RoundedCornerShape(30))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A 6dp dot centred in a 12dp box: white during rehearsal, the live indicator colour
            // otherwise.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(if (isRehearsal) AppColors.White else AppColors.LiveIndicator, CircleShape),
            )
        }
        Text(
            text = if (isRehearsal) "리허설 중" else "라이브 중",
            color = AppColors.White,
            style = AppTypography.body1,
        )
        Text(
            text = text,
            color = AppColors.White,
            style = AppTypography.body1,
        )
    }
}
