/*
 * Draws a tappable row holding a label and a trailing right-chevron icon, with both vertically
 * centred. Taps are handled by clickableThrottle, called with true, which invokes onClick. The
 * caller's modifier is applied before the click handling and padding, so any size or placement it
 * sets wraps the whole row, including the tap area.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

@Composable
fun ViewAllButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null
) {
    // Clickable comes before padding, so taps on the padded area also trigger onClick.
    Row(
        modifier = modifier
            .clickableThrottle(true, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null text falls back to the view_all string resource.
        Text(
            text = text ?: stringResource(R.string.view_all),
            color = AppTheme.semanticColor.textPrimary,
            style = AppTypography.subtitle2
        )
        // The chevron is decorative, so contentDescription is null and only the text is announced
        // by screen readers; it stays 16dp whatever the text style.
        Icon(
            painter = painterResource(id = R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.semanticColor.iconTint
        )
    }
}
