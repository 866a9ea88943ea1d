package app.chip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.suspendClickable
import app.ui2.AppTheme
import app.ui2.BorderedButton
import app.ui2.ThemeColors
import app.coupon.state2.ChipItem

@Composable
 fun LazyItemScope.ChipItemContent(
    chips: List<ChipItem>,
    index : Int
) {
    // Index comes from a list count of chips.size over this same list, so it stays in range.
    val chip = chips[index]
    val text = chip.chip.name

    // The click handler is remembered with chip as the key, so recomposition reuses it until the
    // chip at this index changes. Drawn in its chip colours, the first three below (the others are transparent).
    BorderedButton(
        selected = true,
        modifier = Modifier
            .suspendClickable(true, remember(chip) { ChipClickHandler(chip) }),
        text = text,
        textStyle = AppTheme.typography.chipLabel,
        padding = PaddingValues(
            horizontal = 12.dp,
            vertical = 9.dp
        ),
        colors = ThemeColors.colorsOf(
            AppTheme.colors.chipBackground,
            AppTheme.colors.chipText,
            AppTheme.colors.chipBorder,
            Color.Transparent,
            Color.Transparent,
            Color.Transparent
        ),
        leadingIcon = null,
        trailingIcon = null
    )
}
