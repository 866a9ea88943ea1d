/*
 * Shows a small fixed-style label: a 12dp icon followed by a caption, spaced 2dp apart and
 * centered vertically.
 */
package app.goods.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.garlatec.android.R

@Composable
fun AutoLinkLabel(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the label text.
        Image(
            painter = painterResource(R.drawable.icon_story_auto_awesome),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        // The text color is a hard-coded ARGB value rather than a theme color, so it does not
        // follow theme changes.
        Text(
            text = "자동 연동",
            color = Color(0xFF5E4AF4),
            style = AppTheme.typography.caption2,
        )
    }
}
