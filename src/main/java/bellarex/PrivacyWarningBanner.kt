/*
 * Draws a rounded warning strip with a 20 dp warning-tinted icon beside a fixed caption. Both use
 * the theme's warning colour over its warning background, and the caller's modifier is applied
 * first.
 */
package bellarex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme

@Composable
fun PrivacyWarningBanner(modifier: Modifier) {
    // Order matters: clip comes before background so the fill takes the 8 dp rounded corners, and
    // padding comes last so the 12 dp inset sits inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.warningBackground)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // caption text.
        Icon(
            painter = painterResource(R.drawable.icon_error),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.warning
        )
        Text(
            text = stringResource(R.string.privacy_warning_description),
            color = AppTheme.colors.warning,
            style = AppTheme.typography.caption
        )
    }
}
