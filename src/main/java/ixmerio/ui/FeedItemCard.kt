/*
 * Stateless composable overlay for a shortform card, with a dark-to-clear gradient panel that
 * stacks three rows: the title with a close button, a pill with the highlight label and formatted
 * viewer and like counts, and a round mute toggle. Every value arrives as a parameter, and taps go
 * back only through onClose and onToggleMute, so the caller owns the mute and dismiss state. Both
 * counts are formatted again on each recomposition.
 */
package ixmerio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme
import designsystem.CloseButton
import designsystem.LocalIconTint

/**
 * Overlay drawn over a shortform card: the title with a close button, a chip with the
 * label, viewer count and like count, and a mute toggle.
 */
@Composable
fun renderFeedItem(
	title: String,
	viewCount: Int,
	likeCount: Int,
	isMuted: Boolean,
	onToggleMute: () -> Unit,
	onClose: () -> Unit,
	highlightLabel: String = "LIVE",
) {
	// The background is applied before statusBarsPadding and padding, so the gradient also covers
	// the status bar inset and the 80dp bottom margin. The gradient runs from 90% black at the top
	// to transparent, which keeps the white text readable.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				Brush.verticalGradient(
					colors = listOf(
						Color.Black.copy(alpha = 0.9f),
						Color.Transparent,
					),
				),
			)
			.statusBarsPadding()
			.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 80.dp),
	) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// weight(1f) gives the title all the width the close button leaves, so the button
			// stays at the end and a long title is cut with an ellipsis after two lines.
			Text(
				text = title,
				modifier = Modifier
					.weight(1f)
					.padding(start = 6.dp),
				color = Color.White,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2,
				style = AppTheme.typography.Body_S_M,
			)
			// The tint is provided as a remembered lambda so the same instance is kept across
			// recompositions, and it reaches only the close button inside this block.
			CompositionLocalProvider(LocalIconTint provides remember { { Color.White } }) {
				CloseButton(modifier = Modifier.size(24.dp), onClick = onClose)
			}
		}
		Spacer(modifier = Modifier.height(10.dp))
		// The pill has end padding but no start padding, so the label badge sits flush with its
		// rounded left edge.
		Row(
			modifier = Modifier
				.background(Color.Black.copy(alpha = 0.4f), CircleShape)
				.height(28.dp)
				.padding(end = 12.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The badge matches the pill's 28dp height and circle shape, so it fills the pill's
			// left end.
			Box(
				modifier = Modifier
					.height(28.dp)
					.background(AppTheme.colors.badgeBackground, CircleShape)
					.padding(horizontal = 12.dp),
				contentAlignment = Alignment.Center,
			) {
				Text(text = highlightLabel, color = Color.White, style = AppTheme.typography.Body_M_M)
			}
			Spacer(modifier = Modifier.width(8.dp))
			Icon(
				painter = painterResource(id = R.drawable.ic_person),
				contentDescription = null,
				modifier = Modifier.size(12.dp),
				tint = Color.White,
			)
			Spacer(modifier = Modifier.width(4.dp))
			// Uses the default locale's grouping separator, for example 12345 shows as 12,345
			// under an English locale.
			Text(
				text = String.format("%,d", viewCount),
				color = Color.White,
				style = AppTheme.typography.Body_M_M,
			)
			Spacer(modifier = Modifier.width(8.dp))
			Text(text = "·", color = Color.White, style = AppTheme.typography.Body_M_M)
			Spacer(modifier = Modifier.width(8.dp))
			Icon(
				painter = painterResource(id = R.drawable.ic_heart_line),
				contentDescription = null,
				modifier = Modifier.size(14.dp),
				tint = Color.White,
			)
			Spacer(modifier = Modifier.width(4.dp))
			// Counts of a thousand and more are shortened to one decimal with a K or M suffix.
			val likeCountText = if (likeCount < 1000) {
				likeCount.toString()
			} else if (likeCount < 999950) {
				// The replace drops a trailing zero decimal, for example 1000 becomes 1.0K and
				// then 1K, and 999949 becomes 999.9K.
				String.format("%.1fK", likeCount / 1000.0f).replace(".0K", "K")
			} else {
				// The 999950 cutoff sends counts here instead of letting them round up to 1000.0K,
				// for example 999950 divides to 0.99995, formats as 1.0M and ends as 1M.
				String.format("%.1fM", likeCount / 1000000.0f).replace(".0M", "M")
			}
			Text(
				text = likeCountText,
				color = Color.White,
				style = AppTheme.typography.Body_M_M,
			)
		}
		Spacer(modifier = Modifier.height(10.dp))
		// clip comes before clickable and background, so both the press indication and the fill
		// are drawn inside the circle.
		Box(
			modifier = Modifier
				.size(40.dp)
				.clip(CircleShape)
				.clickable(onClick = onToggleMute)
				.background(Color.Black.copy(alpha = 0.4f)),
			contentAlignment = Alignment.Center,
		) {
			// The icon and its description both follow isMuted: a muted card shows the volume-off
			// icon and describes the unmute action.
			Image(
				painter = painterResource(id = if (isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_up),
				contentDescription = stringResource(id = if (isMuted) R.string.shortform_unmute else R.string.shortform_mute),
				modifier = Modifier.size(40.dp),
			)
		}
	}
}
