/*
 * Draws one subcategory shortcut as a full-width tappable row: the name, up to two lines and
 * ellipsized, then a gray chevron, with a divider along the bottom edge. The throttled click sits
 * on the outer Box, so taps on the text, the arrow or the padding all call onClick.
 */
package overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.ui.clickableThrottle
import app.ui.divider.DividerCompose
import app.ui.divider.DividerComposeAttribute
import app.text.toAnnotatedString
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

import com.garlatec.android.R

@Composable
internal fun ShortcutItem(
    name: String,
    onClick: () -> Unit,
) {
    // A Box lets the divider be aligned to the bottom on top of the row, instead of taking layout
    // space below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickableThrottle(true, onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name is converted to an AnnotatedString before display. Weight 1 makes the text
            // give up width before the fixed 16dp icon does, so long names wrap or ellipsize
            // rather than pushing the arrow out of the row.
            Text(
                modifier = Modifier
                    .weight(weight = 1f),
                text = name.toAnnotatedString(),
                color = AppTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.body1
            )

            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.icon_chevron_right),
                tint = AppColors.gray,
                contentDescription = null
            )
        }

        // A 1dp Grey200 line along the bottom of the row.
        DividerCompose(Modifier
            .align(Alignment.BottomCenter), listOf(DividerComposeAttribute(height = 1, color = AppColors.Grey200)))
    }
}
