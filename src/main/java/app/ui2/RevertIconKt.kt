package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.util.lambda.GoodsImage
import com.garlatec.android.R

/**
 * The SrcIn tint repaints every opaque pixel in the given color and keeps the drawable's alpha.
 */
val revertIcon = @Composable { color: Color ->
	GoodsImage(
		painter = painterResource(R.drawable.icon_small_revert),
		contentDescription = null,
		colorFilter = ColorFilter.tint(color, BlendMode.SrcIn)
	)
}
