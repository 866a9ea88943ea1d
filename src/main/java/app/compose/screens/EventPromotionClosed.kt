/*
 * Renders a tappable closed-event row: a top divider, a one-line title and a grey caption message
 * stacked in a column. The whole column forwards taps to onClick.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.AppTypography

@Composable
fun EventPromotionClosed(
    title: String,
    message: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click modifier is on the column, so taps on the divider, title, message or padding all
    // trigger onClick.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickableThrottleLegacy(onClick = onClick)
    ) {
        Divider(
            thickness = 1.dp,
            color = AppColors.Grey200
        )
        
        Text(
            text = title,
            style = AppTypography.subtitle1,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 18.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        
        // Unlike the title, the message has no line limit and wraps freely. Its 18dp bottom
        // padding mirrors the title's 18dp top padding.
        Text(
            text = message,
            style = AppTypography.caption1.copy(color = AppColors.Grey500),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 2.dp, bottom = 18.dp)
        )
    }
}
