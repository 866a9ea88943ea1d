/*
 * Shows one rolling banner as a full-width image with a throttled click handler, plus a countdown
 * overlaid at the right edge when an end time is given. The countdown runs only while the carousel
 * is settled: a LaunchedEffect copies showTimer into the remembered timer's running flag. The text
 * is then formatted from the timer's remaining milliseconds as hours, minutes, seconds and two
 * fraction digits.
 */
package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.duration.rememberCountdown
import app.ui.clickableThrottleLegacy
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.component.item.RollingBanner
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ShortBanner(
    item: LoggableItem<RollingBanner>,
    aspectRatio: Float,
    endAtMillis: Long?,
    isCarouselSettled: Boolean,
    onClickBanner: (LoggableItem<RollingBanner>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping to a rectangle keeps anything the image or timer draws within the box bounds.
    Box(
        modifier = modifier
            .sentryTag("ShortBanner")
            .fillMaxWidth()
            .clip(RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The image height follows from the full width and aspectRatio, and the whole image is the
        // click target, with the ripple kept inside its bounds.
        AsyncImage(
            modifier = Modifier
                .sentryTag("ShortBanner")
                .then(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio)
                        .clickableThrottleLegacy(rippleInBounds = true) {
                            onClickBanner(item)
                        }
                ),
            model = item.item.imageUrl,
            contentDescription = null
        )

        // Timer
        if (endAtMillis != null) {
            // endAtMillis is handed over as the countdown's starting amount, and the timer runs
            // only while the carousel is settled.
            CountdownTimerText(
                modifier = Modifier
                    .sentryTag("ShortBanner")
                    .align(Alignment.CenterEnd),
                remainingMillis = endAtMillis,
                showTimer = isCarouselSettled
            )
        }
    }
}

@Composable
private fun CountdownTimerText(
    remainingMillis: Long?,
    showTimer: Boolean,
    modifier: Modifier = Modifier
) {
    // A null amount starts the countdown at zero.
    val timer = rememberCountdown(remainingMillis ?: 0)

    // Keyed on showTimer, so the effect restarts and reassigns running each time the flag changes.
    LaunchedEffect(showTimer) {
        timer.running = showTimer
    }

    val millis = timer.remainingMillis
    // For 3,723,456 ms this gives hours 1, minutes 2, seconds 3 and milliSecond 456. Hours are not
    // wrapped at 24.
    val hours = millis / (1000 * 60 * 60)
    val minutes = (millis / (1000 * 60)) % 60
    val seconds = (millis / 1000) % 60
    val milliSecond = (millis % 1000)

    Box(
        modifier = modifier
            .sentryTag("TimerText")
            .padding(end = 30.dp)
    ) {
        // Invisible placeholder that reserves the widest possible width
        Text(
            modifier = Modifier.sentryTag("TimerText").alpha(0f),
            text = "88:88:88.88",
            style = AppTypography.subtitle3,
            color = AppTheme.semanticColor.textOnImage,
        )
        // The fraction is the first two digits of the millisecond count padded to three digits, so
        // 456 shows as 45, 45 as 04 and 7 as 00.
        Text(
            modifier = Modifier.sentryTag("TimerText"),
            text = "%02d:%02d:%02d.%s".format(
                hours,
                minutes,
                seconds,
                if(milliSecond.toString().length == 3)
                    milliSecond.toString().substring(0, 2)
                else
                    milliSecond.toString().padStart(3,'0').substring(0, 2)
            ),
            style = AppTypography.subtitle3,
            color = AppTheme.semanticColor.textOnImage,

            )
    }

}
