/*
 * Draws a 64 dp icon from a drawable id, tinted AppColors.Grey200, when invoked as composable
 * content.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppColors

class IconBadge2(
	@DrawableRes private val iconResId: Int?,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// With a null id nothing is drawn, so callers can pass this object whether or not an icon
		// exists.
		if (iconResId != null) {
			val painter = painterResource(id = iconResId)
			Icon(
				painter = painter,
				contentDescription = null,
				modifier = Modifier.size(64.dp),
				tint = AppColors.Grey200,
			)
		}
	}
}
