/*
 * Lays out a header with an HTML title, an optional countdown text beside it, a one-line subtitle
 * and an optional view-all button on the right. The countdown string comes from formatDate, which
 * turns the nullable date into remembered, derived text during composition.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.duration.rememberCountdown
import app.text.parseHtml
import app.text.toAnnotatedString
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.material3.Text
import java.util.Date

@Composable
fun TitleDateHeader(
    title: String,
    subTitle: String,
    date: Date?,
    onClickAll: () -> Unit,
    modifier: Modifier = Modifier,
    showViewAll: Boolean,
    viewAllText: String?,
) {
    val dateText = date.formatDate()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary, RectangleShape)
            .padding(top = 24.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // End padding drops to 0 dp when the view-all button follows, since the button carries its
        // own 4 dp end padding. Otherwise 16 dp keeps the column off the edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = if (showViewAll) 0.dp else 16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderComposables.HeaderTitle(
                title = title,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A null date yields null text, so the date slot inside the title stays empty.
                dateText?.let { Text(text = it) }

            }
            Text(
                text = subTitle.parseHtml().toAnnotatedString(),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption,
            )
        }
        if (showViewAll) {
            ViewAllButton(
                modifier = Modifier.padding(end = 4.dp),
                text = viewAllText,
                onClick = onClickAll,
            )
        }
    }
}

@Composable
fun Date?.formatDate(): String? {
    if (this == null) return null
    // time is the date's epoch milliseconds. remember, keyed on the date, rebuilds the derived
    // state when a different date arrives, and derivedStateOf re-runs formatRemaining only when
    // state it reads changes.
    val countdown = rememberCountdown(time)
    return remember(this) {
        derivedStateOf {
            countdown.formatRemaining()
        }
    }.value
}
