/*
 * Defines two composable scroll icons, one for scrolling to the top and one for scrolling to the
 * bottom. Each is centered in a box at half the width and height the box is given, and tinted with
 * the tertiary content color of the semantic palette.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R

val scrollToTopIcon = @Composable {
	Box(contentAlignment = Alignment.TopStart) {
		// align(Center) overrides the box's TopStart default for this icon, so it sits in the
		// middle.
		Icon(
			painter = painterResource(R.drawable.icon_scroll_to_top),
			contentDescription = "위로 가기 아이콘",
			modifier = Modifier
				.fillMaxSize(0.5f)
				.align(Alignment.Center),
			tint = AppTheme.getSemanticColor().contentTertiary
		)
	}
}

val scrollToBottomIcon = @Composable {
	Box(contentAlignment = Alignment.TopStart) {
		Icon(
			painter = painterResource(R.drawable.icon_scroll_to_bottom),
			contentDescription = "아래로 가기 아이콘",
			modifier = Modifier
				.fillMaxSize(0.5f)
				.align(Alignment.Center),
			tint = AppTheme.getSemanticColor().contentTertiary
		)
	}
}
