/*
 * Composes the top overlay of a story: a dark-to-clear gradient holding a progress dot row, shown
 * only when count is positive, and a white-tinted header below it. The time label is computed once
 * per createdAt. The frame timer restarts whenever its inputs or the lifecycle pause flag change.
 * Because progress is remembered apart from the effect, a pause followed by a resume continues
 * filling from where it stopped rather than from zero.
 */
@file:JvmName("StoryProfileOverlay")

package story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.util.DateFormatter
import app.ui2.localContentColor
import formatting.DurationFormatter

@Composable
fun RenderProfileOverlay(
    count: Int,
    index: Int,
    durationMillis: Long?,
    style: Int,
    profileName: String,
    subtitle: String?,
    createdAt: String?,
    isPaused: Boolean,
    autoPlay: Boolean,
    speed: Float,
    onClickClose: () -> Unit,
    onClickProfile: () -> Unit,
    onClickMarket: () -> Unit,
    onAutoAdvance: () -> Unit,
    modifier: Modifier,
    showProfileLink: Boolean,
    onPlayEnd: (() -> Unit)?,
) {
    // This is recomputed only when createdAt changes, not as the clock moves.
    val relativeText = remember(createdAt) {
        // A null or unparsable createdAt yields an empty label.
        createdAt?.let { iso ->
            val date = DateFormatter.parse(iso)
            if (date != null) {
                val diff = System.currentTimeMillis() - date.time
                val seconds = (diff / 1000).coerceAtLeast(0L)
                // Future timestamps clamp to zero seconds, and anything under a minute shows
                // nothing. Example: a diff of 7,500,000 ms is 7500 s, past 3600, so 7500 / 3600 =
                // 2 is formatted.
                when {
                    seconds < 60 -> ""
                    seconds < 3600 -> DurationFormatter.format(seconds / 60, "")
                    else -> DurationFormatter.format(seconds / 3600, "")
                }
            } else ""
        }.orEmpty()
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.34f), Color.Transparent)))
    ) {
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (count > 0) {
                // Progress resets to zero whenever durationMillis or style changes.
                val progress = remember(durationMillis, style) { mutableFloatStateOf(0f) }
                val pausedByLifecycle = remember { mutableStateOf(false) }

                // ON_PAUSE sets this flag, and the flag is an effect key, so the running loop is
                // cancelled and the relaunched timer returns at once until ON_RESUME clears it.
                LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { pausedByLifecycle.value = true }
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { pausedByLifecycle.value = false }

                // A change in any key cancels the loop and starts a new timer that reads the
                // current progress value.
                LaunchedEffect(durationMillis, style, autoPlay, isPaused, pausedByLifecycle.value, speed) {
                    AutoAdvanceTimer(autoPlay, isPaused, speed, onAutoAdvance, pausedByLifecycle, progress).invoke()
                }

                // The row is passed the current fill on each recomposition as the timer writes
                // progress.
                DotRowLayout.DotRow(count, index, progress.floatValue)
            }
            // Header content reads white from this local.
            CompositionLocalProvider(localContentColor provides { Color.White }) {
                // A new holder is built and invoked on each recomposition.
                StickerProfileSheet(
                    profileName = profileName,
                    subtitle = subtitle,
                    timeLabel = relativeText,
                    onClickClose = onClickClose,
                    onClickProfile = onClickProfile,
                    onClickMarket = onClickMarket,
                    showProfileLink = showProfileLink,
                    onPlayEnd = onPlayEnd,
                )()
            }
        }
    }
}
