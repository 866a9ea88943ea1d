/*
 * Draws a full-width rounded warning strip for caller-supplied text, with a warning-tinted icon
 * beside it. The background comes from AppTheme.palette, while the icon and text colours come from
 * AppTheme.colors.
 */
package bellarex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme

@Composable
fun WarningBanner(text: String, modifier: Modifier) {
    // Top alignment keeps the icon level with the first line when long text wraps.
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.palette.warningSurface)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_error),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.warning
        )
        // weight(1f) gives the text the width left after the icon and the 8 dp gap, so long text
        // wraps inside the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.warning,
            style = AppTheme.typography.caption
        )
    }
}
