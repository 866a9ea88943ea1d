/*
 * Draws a trash drop zone: a 200dp band that fades from transparent to 40% black, with a label and
 * a circled trash icon centered at its bottom. The visible flag only sets the icon's scale target,
 * which animateFloatAsState animates; the band, label and icon are drawn in both states.
 */
@file:JvmName("TrashButton")

package app.story.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme

@Composable
fun showTrashButton(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // The scale animates toward 1.2 while visible and back to 1.0 otherwise, so the icon grows
    // smoothly rather than jumping.
    val scaleValue by animateFloatAsState(
        targetValue = if (visible) 1.2f else 1.0f,
        label = "trash-scale",
    )
    // The caller's modifier is applied first, before fillMaxWidth and the fixed 200dp height.
    Box(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(200.dp)
            .background(
                brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f))),
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The 16dp vertical padding and 16dp spacing keep the label and icon off the band's bottom
        // edge and apart from each other.
        Column(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "삭제하려면 끌어다 놓으세요",
                color = AppTheme.colors.foreground,
                style = AppTheme.typography.body,
            )
            // Scale comes after size, so the icon keeps a 56dp layout slot but draws up to 67.2dp
            // at scale 1.2. The 14dp padding inside the 2dp circular border leaves 28dp for the
            // glyph.
            Icon(
                painter = painterResource(R.drawable.icon_trash),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .scale(scaleValue)
                    .clip(CircleShape)
                    .border(2.dp, AppTheme.colors.foreground, CircleShape)
                    .padding(14.dp),
                tint = AppTheme.colors.foreground,
            )
        }
    }
}
