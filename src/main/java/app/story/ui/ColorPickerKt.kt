/*
 * Builds the color-picking controls: a row of preset palette chips that fades in and out, above a
 * row with a text-style toggle and a color-wheel button. ColorPicker puts these pieces together,
 * and ColorPaletteRow draws one ColorDot per preset. None of these functions keeps selection or
 * visibility state: the caller passes in the index and flags and gets changes back through
 * callbacks. Each tappable control is a fixed 44dp box using clickableThrottle, with a smaller
 * shape drawn in its center.
 */
@file:JvmName("ColorPickerKt")

package app.story.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import app.backgroundrender.ColorPalette
import app.ui.clickableThrottle

/** Horizontal row of the palette chips. */
@Composable
fun ColorPaletteRow(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The preset list is built once per composition. A chip's selection is identified by its
    // position in this list.
    val presets = remember { ColorPalette.presets() }
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(presets) { preset ->
            val isSelected = presets.indexOf(preset) == selectedIndex
            // Only the index goes back to the caller. The dot grows only once the caller passes
            // that index back as selectedIndex.
            ColorDot(color = preset.color, selected = isSelected, onClick = {
                onSelect(presets.indexOf(preset))
            })
        }
    }
}

@Composable
fun ColorDot(
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A selected dot is drawn at 30dp and an unselected one at 24dp. Both sit in the same 44dp
    // touch box, so the row's layout does not move when the selection changes.
    val size = if (selected) 30.dp else 24.dp
    Box(
        modifier = Modifier
            .size(44.dp)
            .clickableThrottle(false, onClick),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(color)
                .border(width = 2.dp, color = AppColors.Outline, shape = CircleShape),
        )
    }
}

/** Round button drawn as a color wheel. */
@Composable
fun ColorWheelButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first and last gradient colors are the same, so the sweep has no visible seam where it
    // wraps around. The brush is remembered so it is not rebuilt on every recomposition.
    val wheelBrush = remember {
        Brush.sweepGradient(
            listOf(
                ColorPalette.toOpaque(0xFF0000L),
                ColorPalette.toOpaque(0xFF8C00L),
                ColorPalette.toOpaque(0xFFE600L),
                ColorPalette.toOpaque(0x00C853L),
                ColorPalette.toOpaque(0x00B8D4L),
                ColorPalette.toOpaque(0x2962FFL),
                ColorPalette.toOpaque(0x7C00FFL),
                ColorPalette.toOpaque(0xFF00C8L),
                ColorPalette.toOpaque(0xFF0000L),
            )
        )
    }
    // Unlike ColorDot and TextStyleToggleButton, this box applies the modifier passed in by the
    // caller.
    Box(
        modifier = modifier
            .size(44.dp)
            .clickableThrottle(false, onClick),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(wheelBrush)
                .border(width = 2.dp, color = AppColors.Blue700, shape = CircleShape),
        )
    }
}

@Composable
fun ColorPicker(
    visible: Boolean,
    selectedIndex: Int,
    enabled: Boolean,
    onSelectColor: (Int) -> Unit,
    onToggleBackgroundMode: () -> Unit,
    onTogglePalette: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Preset color chips
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // When visible becomes false, the chip row fades out and then leaves composition. The
            // button row below stays in place.
            ColorPaletteRow(
                selectedIndex = selectedIndex,
                onSelect = onSelectColor,
            )
        }

        // Toggle background / palette row
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // enabled only picks the button's colors. Taps still reach onToggleBackgroundMode
            // either way.
            TextStyleToggleButton(enabled = enabled, onClick = onToggleBackgroundMode)
            ColorWheelButton(onClick = onTogglePalette)
        }
    }
}

@Composable
fun TextStyleToggleButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .size(44.dp)
            .clickableThrottle(false, onClick),
        contentAlignment = Alignment.Center,
    ) {
        // When enabled, the square is filled blue. Otherwise it is transparent with only its blue
        // outline showing.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (enabled) AppColors.Blue700 else Color.Transparent)
                .border(width = 1.5.dp, color = AppColors.Blue700, shape = RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The text color is the reverse of the fill, so the "A" stays readable in both states.
            Text(
                text = "A",
                color = if (enabled) AppColors.OnBlue700 else AppColors.Blue700,
                style = AppTypography.subtitle1.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}
