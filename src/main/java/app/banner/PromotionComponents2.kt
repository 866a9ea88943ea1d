/*
 * Renders a promotion floating button whose label takes turns with a countdown.
 * PromotionFloatingButton reads the colors, icon, text and optional timer from the item's render
 * data, and shows a badge while the visibility flow emits true. PromotionText stacks the label
 * and, when a timer exists, PromotionTimerText in one centered box. A shared isFirstRow flag
 * decides which of the two is opaque. A coroutine scoped to the resumed state flips that flag
 * every three seconds, and pausing or leaving composition cancels it.
 */
package app.banner

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.AsyncImage
import app.util.DateFormatter
import app.duration.rememberCountdown
import app.insets.parseColor
import app.insets.parseColorOrDefault
import app.text.NudgeText
import app.ui.scaledTextStyle
import app.ui2.AppTheme
import app.ui2.FloatingButton
import com.meltatec.feature.ably.domain.entity.promotion.PromotionTimer
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import offerwall.keys.PromotionFloatingButtonItem
import java.util.Date

@SuppressLint("NewApi")
@Composable
fun PromotionFloatingButton(
    state: PromotionFloatingButtonItem,
    modifier: Modifier = Modifier.Companion,
) {
    // Collected only while the lifecycle is at least started; the latest value drives the badge.
    val visible by state.visibilityState.collectAsStateWithLifecycle()
    val backgroundColor = parseColor(state.item.render.backgroundColor)
    // The theme border color is passed first, ahead of the item's border color string.
    val borderColor = parseColorOrDefault(AppTheme.semanticColor.border, state.item.render.borderColor)

    FloatingButton(
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        onClick = state::onClick,
        modifier = modifier,
        showBadge = visible,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            modifier = Modifier.Companion
                .align(Alignment.Companion.Center)
                .padding(horizontal = 4.dp)
                .offset(y = (-1).dp)
        ) {
            AsyncImage(
                model = state.item.render.icon,
                modifier = Modifier.Companion.size(20.dp)
            )

            PromotionText(
                state.item.render.text,
                textColor = parseColor(state.item.render.textColor),
                timer = state.item.render.timer,
            )
        }
    }
}

@Composable
fun PromotionText(
    text: String,
    textColor: Color,
    timer: PromotionTimer?,
    modifier: Modifier = Modifier.Companion,
    coroutineScope: CoroutineScope = rememberCoroutineScope { Dispatchers.IO },
) {
    // Keyed on text and timer, so new content starts again on the label instead of partway through
    // a cycle with the timer showing.
    val isFirstRow = remember(text, timer) { mutableStateOf(true) }
    // Center alignment stacks the label and the timer in the same spot, so only alpha decides
    // which one is seen.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        NudgeText(
            text,
            modifier = Modifier.Companion.graphicsLayer { alpha = if (isFirstRow.value) 1f else 0f },
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2.scaledTextStyle()
        )
        timer?.apply {
            // Alternates between the text and the timer while the screen is resumed.
            LifecycleResumeEffect(isFirstRow) {
                // Runs on the default scope built with Dispatchers.IO unless the caller passes
                // another scope; the loop ends only when it is cancelled.
                var blinkJob: Job? = coroutineScope.launch {
                    BlinkToggleSuspendLambda(isFirstRow).invokeSuspend()
                }
                onPauseOrDispose {
                    blinkJob?.cancel(null)
                    blinkJob = null
                }
            }
            PromotionTimerText(
                timer.expiredAt.time,
                textColor = parseColor(timer.textColor),
                modifier = Modifier.Companion.graphicsLayer { alpha = if (isFirstRow.value) 0f else 1f },
            )
        }
    }
}

@Composable
fun PromotionTimerText(
    expiredAt: Long,
    textColor: Color,
    modifier: Modifier,
) {
    val currentTime = remember { Date() }
    val daysBetween = remember(expiredAt) {
        // One millisecond is taken off the expiry, so an expiry that lands exactly on a boundary
        // is measured from the instant before it. currentTime holds the time of the first
        // composition and is never refreshed.
        DateFormatter.daysBetween(Date(expiredAt - 1), currentTime)
    }
    val timerData = rememberCountdown(expiredAt)
    // The day branch shows daysBetween, not the countdown. For example, 30 hours left gives
    // day_format; 0 hours and 12 minutes gives minute_format with 12; 0 hours and 0 minutes gives
    // second_format.
    val timerText = when {
        timerData.hours >= 24 -> stringResource(R.string.day_format, daysBetween)
        timerData.hours > 0 -> stringResource(R.string.hour_format, timerData.hours)
        timerData.minutes > 0 -> stringResource(R.string.minute_format, timerData.minutes)
        else -> stringResource(R.string.second_format, timerData.seconds)
    }
    val timerLabel = stringResource(R.string.remain_timer, timerText)

    NudgeText(
        timerLabel,
        modifier = modifier,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body2.scaledTextStyle()
    )
}
