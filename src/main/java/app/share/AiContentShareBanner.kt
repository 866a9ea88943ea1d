/*
 * Shows a tappable banner that leads to writing share text with AI. It has a soft gradient fill
 * from GradientBorderDrawer, a leading icon, a dimmed label with a tinted beta badge, and a
 * trailing chevron. The order of the modifiers sets the outer margin, the painted area, the tap
 * area and the inner spacing, and every tap goes to onClick.
 */
package app.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

@Composable
fun AiContentShareBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The first 8.dp padding acts as an outer margin: the gradient and the click area both start
    // inside it, and the later padding only spaces the content inside the painted box.
    Row(
        modifier = modifier.fillMaxWidth(1f)
            .testTag("AI공유문구배너")
            .padding(all = 8.dp)
            .drawWithCache(GradientBorderDrawer())
            .clickableThrottle(false, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_ai_content_draft),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // weight(1f) lets the label and badge take the leftover width, which pushes the chevron to
        // the far end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "AI로 공유 문구 작성하기",
                color = AppTheme.palette.text.copy(alpha = 0.7f),
                style = AppTypography.subtitle2
            )
            // The badge drawable is recolored with the accent color, whatever its own colors are.
            Image(
                painter = painterResource(id = R.drawable.badge_beta_medium),
                contentDescription = null,
                modifier = Modifier.size(width = 24.dp, height = 12.8.dp),
                colorFilter = ColorFilter.tint(AppTheme.semanticColor.accent)
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.icon_chevron_right),
            contentDescription = null,
            tint = AppTheme.semanticColor.textSecondary,
            modifier = Modifier
                .size(18.dp)
        )
    }
}
