/*
 * Composable sheet body with one full-width text row that hands onClickReport to
 * clickableThrottle, padded by 10dp above and 16dp below plus the navigation bar inset.
 */
package story.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui.clickableThrottle

@Composable
fun StoryReportSheetContent(onClickReport: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(top = 10.dp, bottom = 16.dp),
    ) {
        // clickableThrottle comes before padding in the chain, so the 16dp padding around the text
        // is part of the tappable area.
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle(true, onClickReport)
                .padding(16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyTextStyle,
        )
    }
}
