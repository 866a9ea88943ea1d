/*
 * Draws the small revert image recolored with the passed color. SrcIn blending keeps the image's
 * shape and alpha and replaces its colors.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import com.garlatec.android.R

val revertIcon = @Composable { color: Color ->
	Image(
		painter = painterResource(R.drawable.icon_small_revert),
		contentDescription = null,
		colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
	)
}
