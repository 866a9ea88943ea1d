/*
 * Renders a promotion countdown strip. It validates the end time and the hex color strings, turns
 * the remaining milliseconds into a label, and draws that label beside a clock icon. The strip
 * returns early on any bad input. rememberCountdownValue derives the label from rememberCountdown,
 * and formatRemainingTime picks either a day count or an hh:mm:ss form.
 */
package app.delivery.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.util.DateFormatter
import app.ui2.AppTypography
import app.duration.rememberCountdown
import app.insets.toColorRGBA
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPromotionCountdown
import com.garlatec.android.R

/**
 * Accepts six or eight hex digits with an optional leading '#', such as "#1A2B3C" or "1A2B3C80";
 * three-digit shorthand fails.
 */
val hexColorRegex = Regex("^#?[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?$")

@Composable
fun CountdownTimerLabel(
    textColor: Color,
    countdownText: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_clock),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = textColor,
        )
        CountdownRollingText(
            text = countdownText,
            color = textColor,
            style = AppTypography.body2,
            modifier = Modifier,
        )
    }
}

@Composable
fun GoodsDetailPromotionCountdownStrip(
    countdown: SelreNoPromotionCountdown,
    modifier: Modifier = Modifier,
) {
    val finishedAt = countdown.finishedAt
    // Nothing is drawn when finishedAt is null or unparseable, or when either color is missing or
    // fails parseHexColor. Keying remember on finishedAt avoids reparsing the date on every
    // recomposition.
    val deadline = remember(finishedAt) {
        countdown.finishedAt?.let { DateFormatter.parseDate(it) }?.time
    } ?: return
    val textColor = parseHexColor(countdown.textColor ?: return) ?: return
    val backgroundColor = parseHexColor(countdown.backgroundColor ?: return) ?: return
    val countdownText by rememberCountdownValue(deadline)

    CountdownTimerLabel(
        textColor = textColor,
        countdownText = countdownText,
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

fun formatRemainingTime(remainingMillis: Long): String {
    val hours = remainingMillis / 3_600_000L
    return when {
        remainingMillis <= 0L -> "00:00:00 남음"
        hours >= 24L -> {
            // From 24 hours up, the day count rounds up: 90,000,000 ms (25 h) gives (90,000,000 +
            // 86,399,999) / 86,400,000 = 2 days.
            val remainingDays = (remainingMillis + 86_399_999L) / 86_400_000L
            "${remainingDays}일 남음"
        }
        else -> {
            val remainingHours = hours
            // Below a day, 3,723,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3,723 % 60
            // = 3, so "01:02:03 남음".
            val remainingMinutes = (remainingMillis / 60_000L) % 60L
            val remainingSeconds = (remainingMillis / 1_000L) % 60L
            String.format("%02d:%02d:%02d 남음", remainingHours, remainingMinutes, remainingSeconds)
        }
    }
}

@Composable
fun rememberCountdownValue(deadlineMillis: Long): State<String> {
    val countdown = rememberCountdown(deadlineMillis)

    return remember(countdown) {
        // remember keyed on countdown keeps one derived state per countdown object. derivedStateOf
        // passes on a new value only when the formatted string differs from the previous one.
        derivedStateOf {
            formatRemainingTime(countdown.remainingMillis)
        }
    }
}

fun parseHexColor(value: String): Color? {
    if (!hexColorRegex.matches(value)) return null
    return value.toColorRGBA(Color.Unspecified)
}
