/*
 * Turns a delivery message's HTML into an AnnotatedString and puts a live countdown into its timer
 * tags. The before text is shown while a deadline parsed from it is still ahead. Once the
 * countdown reaches zero, the after text is shown, or before again when after is null.
 */
package app.ui.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.AnnotatedString
import app.duration.TimerTagReplacer
import app.duration.TimerTagReplacerAlt
import app.duration.blockTagPattern
import app.duration.parseDeadline
import app.duration.rememberCountdown
import app.duration.selfClosingTagPattern
import app.insets.spannedToAnnotatedString
import app.text.toSpanned
import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import kotlinx.coroutines.flow.first

@Composable
fun buildDeliveryMessageText(
    message: DeliveryMessage,
): AnnotatedString {
    // Keyed on message, so a new message starts again from its before text.
    val toggle = remember(message) {
        mutableStateOf(false)
    }
    val html = if (toggle.value) message.after ?: message.before else message.before
    val callback = remember(toggle) {
        { toggle.value = true }
    }
    val expired = remember(html) {
        html.parseDeadline()
    }
    val timer = rememberCountdown(deadlineMillis = expired ?: 0L)
    val countdown = timer.remainingMillis
    val currentCallback = rememberUpdatedState(callback)

    // Restarts when html changes, so the after text gets its own deadline check. If after is null,
    // html does not change after the switch and the effect does not run again.
    LaunchedEffect(html) {
        if (expired == null) return@LaunchedEffect
        snapshotFlow { timer.remainingMillis }.first { it <= 0L }
        currentCallback.value()
    }

    // Recomputed on each countdown change, which re-runs both tag replacements and the Spanned
    // conversion.
    return remember(html, countdown) {
        html
            .replace(selfClosingTagPattern, TimerTagReplacer(countdown))
            .replace(blockTagPattern, TimerTagReplacerAlt(countdown))
            .toSpanned()
            .spannedToAnnotatedString()
    }
}
