/*
 * Builds the small search-screen pills and a tooltip box. IssueKeywordBox and SearchKeywordChip
 * are both pill-shaped, with a 50 percent corner radius and the same label style and padding, but
 * they differ in where taps land. TooltipInfoBox is a separate dark bar that hosts content
 * supplied by the caller.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui2.AppTheme
import com.garlatec.android.R

/**
 * A keyword in a rounded outline: tapping the text searches it; with [shouldShowCloseIcon] a close
 * icon after it deletes it.
 */
@Composable
fun IssueKeywordBox(
    modifier: Modifier,
    text: String,
    shouldShowCloseIcon: Boolean,
    onClick: () -> Unit,
    onClickDelete: () -> Unit,
) {
    // The border and the padding belong to the row, not to a click target, so a tap on the outline
    // or in the padding does nothing.
    Row(
        modifier = modifier
            .border(1.dp, AppTheme.getSemanticColor().divider, RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Only the text runs onClick, and a long keyword is cut to one line with an ellipsis.
        Text(
            text = text,
            style = AppTheme.typography.label,
            color = AppTheme.getSemanticColor().titleText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.clickableThrottle(true, onClick),
        )
        if (shouldShowCloseIcon) {
            // The close icon is its own 14 dp tap target, a sibling of the text, so a tap on it
            // runs only onClickDelete and not the search.
            Image(
                painter = painterResource(R.drawable.icon_close),
                contentDescription = null,
                modifier = Modifier.size(14.dp).clickableThrottle(false, onClickDelete),
            )
        }
    }
}

/** A recommended keyword as a rounded chip; a tap reports it. */
@Composable
fun SearchKeywordChip(
    value: String,
    onClick: () -> Unit,
) {
    // Unlike in IssueKeywordBox, clickableThrottle sits before the padding here, so the whole
    // pill, padding included, is the tap target. The fill is drawn first and covers that same
    // area.
    Box(
        modifier = Modifier
            .background(AppTheme.getSemanticColor().divider, RoundedCornerShape(50))
            .clickableThrottle(true, onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        // maxLines 1 with no overflow setting clips a long value instead of ending it with an
        // ellipsis.
        Text(text = value, style = AppTheme.typography.label, color = AppTheme.getSemanticColor().titleText, maxLines = 1)
    }
}

/**
 * A dark rounded box with an info [text] and, after it, [content] (the caller's close area).
 */
@Composable
fun TooltipInfoBox(
    text: String,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    // The first padding lies outside the background and leaves a 16 dp margin on each side, while
    // the second padding lies inside the fill.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .background(Color(0xCC000000), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, style = AppTheme.typography.label, color = Color.White)
        Box(modifier = Modifier.padding(contentPadding)) { content() }
    }
}
