package app.velrotia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle
import app.ui2.BorderedButton

/** One category of the filter row: a one-line bordered chip, highlighted while [selected]. */
@Composable
fun CategoryChip(
    text: String?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BorderedButton(
        selected = selected,
        modifier = modifier.clickableThrottle { onClick() },
        text = text,
        lineLimit = 1,
    )
}
