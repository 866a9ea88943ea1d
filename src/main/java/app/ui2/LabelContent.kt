/*
 * Shows a label in white text on a rounded indigo box. The label is parsed from HTML into styled
 * text, and a null label renders as empty text.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.insets.HtmlSpanConverter

@Composable
fun LabelContent(
	label: String?,
) {
	// Background is applied before padding, so the indigo box includes the 14 by 12 dp inset
	// around the text.
	Text(
		text = HtmlSpanConverter.htmlToAnnotatedString(label ?: ""),
		modifier = Modifier
			.background(
				AppColors.Indigo700,
				shape = RoundedCornerShape(4.dp)
			)
			.padding(horizontal = 14.dp, vertical = 12.dp),
		color = AppTheme.getSemanticColor().contentAlwaysWhite,
		style = AppTheme.typography.subtitle2,
	)
}
