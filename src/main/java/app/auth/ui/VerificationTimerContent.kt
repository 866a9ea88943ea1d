/*
 * Decoration box for a text field that puts the field on the left and a countdown on the right of
 * a row. The countdown reads the remaining milliseconds from the held timer each time it composes.
 * Because the field's box takes all spare width, the countdown keeps its natural size at the end
 * of the row.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.duration.CountdownTimer

class VerificationTimerContent(val state: CountdownTimer) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 15.dp).fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the field all the width that the countdown text does not need.
            Box(modifier = Modifier.weight(1f)) {
                innerTextField()
            }

            // Minutes wrap at 60 and seconds are zero-padded, so 125000 ms is 125 s and shows as
            // 2:05. 3725000 ms (3725 s, 62 min) also shows 2:05, because whole hours are dropped.
            Text(
                // Remaining time as minutes:seconds
                text =
                    "%d:%02d".format(
                        state.remainingMillis / 1000 / 60 % 60,
                        state.remainingMillis / 1000 % 60,
                    ),
                modifier = Modifier,
                color = AppTheme.getSemanticColor().textTertiary,
                style = AppTypography.body1,
            )
        }
    }
}
