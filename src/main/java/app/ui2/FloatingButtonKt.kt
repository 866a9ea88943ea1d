/*
 * Draws a 48 dp rounded, tappable square that shows the caller's content over a fill color and a 1
 * dp border with a soft shadow, and can lay a small badge image over its top-right corner. The
 * outer box takes the caller's modifier and holds both the button and the badge, so the badge is
 * drawn on top of the button. Taps go through clickableThrottle rather than a plain click handler.
 */
@file:JvmName("FloatingButtonKt")

package app.ui2

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.insets.drawColoredShadow
import com.garlatec.android.R

@SuppressLint("NewApi")
@Composable
fun FloatingButton(
	backgroundColor: Color,
	borderColor: Color,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	showBadge: Boolean = false,
	content: @Composable BoxScope.() -> Unit,
) {
	val shape = remember { RoundedCornerShape(16.dp) }

	Box(modifier = modifier) {
		// Modifier order matters here: the shadow comes before clip, so clipping does not cut it
		// off, while the background and border come after clip and stay inside the 16 dp corners.
		Box(
			modifier = Modifier
				.size(48.dp)
				.drawColoredShadow(
					color = AppColors.Black,
					alpha = 0.1f,
					cornerRadius = 16.dp,
					shadowDy = 4.dp,
				)
				.clip(shape)
				.clickableThrottle(true, onClick)
				.background(color = backgroundColor)
				.border(1.dp, borderColor, shape)
		) {
			content()
		}

		// When shown, the 14 dp badge is aligned to the outer box's top end and shifted 2 dp right
		// and 2 dp up, so it overlaps the button's corner.
		if (showBadge) {
			Image(
				painter = painterResource(R.drawable.icon_badge_new),
				contentDescription = null,
				modifier = Modifier
					.align(Alignment.TopEnd)
					.size(14.dp)
					.offset(2.dp, (-2).dp),
			)
		}
	}
}
