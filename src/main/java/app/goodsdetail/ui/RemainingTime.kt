package app.goodsdetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.duration.rememberCountdown

/**
 * The value is null whenever the countdown value is null. Readers recompose only when the
 * formatted text changes, not on every tick.
 */
@Composable
fun rememberRemainingTime(millis: Long): State<String?> {
    val countdown = rememberCountdown(millis)
    return remember {
        derivedStateOf {
            countdown.value?.let { JsCallFormatter.asLong(it) }
        }
    }
}
