/*
 * Draws a reset chip: a bordered button labeled with the reset string and a trailing revert icon,
 * in fixed theme colors. It calls onClick when tapped.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import app.ui2.revertIcon
import com.garlatec.android.R

@Composable
fun ResetChipItem(onClick: () -> Unit) {
    // selected is fixed to true, so this chip always uses its selected styling, whatever any
    // filter state holds.
    BorderedButton(
        selected = true,
        modifier = Modifier
            .clickableThrottle(enabled = true) { onClick() },
        text = stringResource(R.string.reset),
        colors = ThemeColors.colorsOf(
            AppColors.Blue700,
            AppColors.Teal700,
            AppTheme.semanticColor.chipFill,
        ),
        trailingIcon = revertIcon,
    )
}
