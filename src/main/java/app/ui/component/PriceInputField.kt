/*
 * Lays out a price entry row made of a weighted, end-aligned box and a one-line label after it.
 * The box holds the caller's innerTextField and, while countTextFormat is empty, a hint showing
 * maxLength formatted through R.string.number_format. value() is read only as the remember key, so
 * the hint text itself never shows the current value. The caller supplies the text field and its
 * label, and this function only arranges them.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import androidx.compose.material.Text
import androidx.compose.runtime.remember

@Composable
internal fun PriceInputField(
    label: String,
    value: () -> Long?,
    maxLength: Long,
    countTextFormat: String,
    innerTextField: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this box all the width the label leaves free, and CenterEnd
        // right-aligns both the hint and the field inside it.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The hint state is recreated whenever the current value changes
            if (remember(value()) { derivedStateOf { countTextFormat.isEmpty() } }.value) {
                Text(
                    text = stringResource(R.string.number_format, maxLength),
                    modifier = Modifier,
                    color = AppTheme.colors.textTertiary,
                    textAlign = TextAlign.End,
                    style = AppTypography.body3
                )
            }
            // Composed after the hint, the field is drawn on top of it within the same box.
            innerTextField()
        }
        // The label sits at the row's end after the field and never wraps beyond one line.
        Text(
            text = label,
            modifier = Modifier,
            color = AppTheme.colors.textPrimary,
            maxLines = 1,
            style = AppTypography.subtitle3
        )
    }
}
