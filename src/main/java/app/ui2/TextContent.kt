/*
 * Composable content that shows one fixed string on a single line in body1 style, laid out through
 * PaddedLayout with 12 dp horizontal padding and no vertical padding.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import app.ui2.AppTypography
import drawing.PaddedLayout

class TextContent(
	private val text: String,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Text(
			text = text,
			// Lets the text ignore the parent's horizontal padding
			modifier = Modifier.layout(
				PaddedLayout(horizontalPadding = 12.dp, verticalPadding = 0.dp)
			),
			maxLines = 1,
			style = AppTypography.body1
		)
	}
}
