package app.goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.duration.rememberCountdown

/**
 * The remaining time as a short label (days, hours or minutes), null past 8 days or once it ends.
 * Readers recompose only when the formatted text changes, not on every tick.
 */
@Composable
fun rememberRemainingTime(millis: Long): State<String?> {
    val countdown = rememberCountdown(millis)
    return remember {
        derivedStateOf {
            RemainingTimeFormatter(countdown).invoke() as String?
        }
    }
}
