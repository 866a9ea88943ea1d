/*
 * Draws a pill-shaped chip button. The selected flag picks between the enabled and disabled
 * content and border colors of ChipColors, and TrailingLabel lays out the icons and text inside a
 * Surface.
 */
package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.ChipColors
import app.ui.TrailingLabel

/**
 * 버튼형 Chip
 */
@Composable
fun BorderedButton(
	selected: Boolean,
	modifier: Modifier,
	text: String?,
	lineLimit: Int = Int.MAX_VALUE,
	textStyle: TextStyle = AppTheme.typography.body1,
	padding: PaddingValues = PaddingValues(12.dp, 10.dp),
	colors: ChipColors = ThemeColors.colorsOf(),
	leadingIcon: (@Composable () -> Unit)? = null,
	trailingIcon: (@Composable (Color) -> Unit)? = null,
) {
	// The content and border colors are each chosen on every recomposition: selected true gives
	// the enabled pair, false the disabled pair.
	val contentColor by rememberUpdatedState(
		if (selected) colors.enabledContent else colors.disabledContent
	)
	val borderColor by rememberUpdatedState(
		if (selected) colors.enabledBorder else colors.disabledBorder
	)

	// The caller's modifier comes after the circle clip and the 52 dp minimum height, so both
	// still apply, and a smaller fixed height is raised to 52 dp. The 50% rounded border matches
	// the circular clip.
	Surface(
		modifier = Modifier
			.clip(CircleShape)
			.heightIn(min = 52.dp)
			.then(modifier)
			.border(1.dp, borderColor, RoundedCornerShape(50))
	) {
		TrailingLabel(
			colors,
			selected,
			padding,
			leadingIcon,
			contentColor,
			text,
			textStyle,
			trailingIcon,
			lineLimit
		)
	}
}
