package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.duration.rememberCountdown
import app.insets.HtmlSpanConverter
import app.insets.toColorRGBA
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import java.util.Date

/**
 * Headline overline timer composable
 * Displays countdown timer with overline and optional background gradient
 * @param overline Overline text (can contain HTML)
 * @param titleText Title text (can contain HTML)
 * @param subtitleText Subtitle text (can contain HTML)
 * @param date Target date for countdown
 * @param labelText Label text style name
 * @param valueText Leading image URL
 * @param items Color gradient items
 * @param onClick Click callback
 * @param modifier Modifier
 */
@Composable
fun HeadlineOverlineTimer(
    overline: String,
    titleText: String?,
    subtitleText: String?,
    date: Date?,
    labelText: String?,
    valueText: String?,
    items: List<String?>?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Collect countdown time
    val countdown = rememberCountdown(date?.time ?: System.currentTimeMillis())

    // Compute label text style
    val textStyle = remember(labelText) {
        // Remembered per labelText, so the style lookup runs again only when the style name
        // changes.
        AppTypography.fromNameOrDefault(labelText)
    }

    // Process background color list
    val colorList = remember(items) {
        // Any entry that converts to androidx.compose.ui.graphics.Color.Unspecified is dropped, even one whose own value is androidx.compose.ui.graphics.Color.Unspecified. For
        // example, three items where one converts to androidx.compose.ui.graphics.Color.Unspecified leave two colors, which is still
        // enough for a gradient.
        items?.mapNotNull { item ->
            val composeColor = item?.toColorRGBA(androidx.compose.ui.graphics.Color.Unspecified) ?: androidx.compose.ui.graphics.Color.Unspecified
            if (composeColor != androidx.compose.ui.graphics.Color.Unspecified) {
                composeColor
            } else {
                null
            }
        }?.takeIf { it.size >= 2 } // a gradient needs at least two colors
    }

    // Build gradient brush
    val brush = remember(colorList) {
        // Rebuilt only when colorList changes. When colorList is null there is no brush, and the
        // plain themed background is used.
        colorList?.let { androidx.compose.ui.graphics.Brush.verticalGradient(it) }
    }

    // Apply background
    val backgroundModifier = if (brush != null) {
        Modifier.background(brush)
    } else {
        Modifier.background(
            color = AppTheme.getSemanticColor().background,
            shape = RectangleShape
        )
    }

    // Convert overline HTML to AnnotatedString
    val overlineAnnotatedString =
        HtmlSpanConverter.htmlToAnnotatedString(overline)

    // Convert titleText HTML to AnnotatedString
    val titleAnnotatedString =
        titleText?.let { HtmlSpanConverter.htmlToAnnotatedString(it) }

    // Convert subtitleText HTML to AnnotatedString
    val subtitleAnnotatedString =
        subtitleText?.let { HtmlSpanConverter.htmlToAnnotatedString(it) }

    // Whether colorList is null decides the whole layout. With a gradient, the top padding is
    // 24dp, the overline is body1 in accent, the row gap is 4dp and the subtitle is hidden.
    // Otherwise these are 16dp, overline in secondary, 2dp and shown.
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .then(backgroundModifier)
            .padding(
                top = if (colorList != null) 24.dp else 16.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =
        Alignment.Start
    ) {
        Text(
            text = overlineAnnotatedString,
            color =
            if (colorList != null) {
                AppTheme.getSemanticColor().accent
            } else {
                AppTheme.getSemanticColor().secondary
            },
            style =
            if (colorList != null) {
                AppTypography.body1
            } else {
                AppTypography.overline
            },
        )

        Row(
            modifier = Modifier.padding(top = if (colorList != null) 4.dp else 2.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty URL counts as absent, so no 20dp image slot or 8dp gap is left before the
            // text.
            if (!valueText.isNullOrEmpty()) {
                AsyncImage(
                    model = valueText,
                    modifier = Modifier.size(20.dp),
                    crossfade = false
                )
            }

            // A title takes the place of the countdown text, although the countdown is still
            // collected above.
            if (titleAnnotatedString != null) {
                Text(
                    text = titleAnnotatedString,
                    color = AppTheme.getSemanticColor().accent,
                    style = AppTypography.display3,
                )
            } else {
                // Without a gradient, a countdown of a day or more is highlighted
                val textColor = if (colorList == null && countdown.remainingMillis / 3_600_000L >= 24) {
                    AppTheme.getSemanticColor().accent
                } else {
                    AppTheme.getSemanticColor().tertiary
                }
                Text(
                    text = countdown.formatRemaining(),
                    color = textColor,
                    style = textStyle
                )
            }
        }

        // Subtitle (only when no background gradient)
        if (subtitleAnnotatedString != null && colorList == null) {
            // onClick can only be reached through this subtitle. With a gradient or no subtitle,
            // the component has no click target. Clip comes before the click, so the press
            // feedback follows the 8dp corners. The 12dp padding comes after it, so the padded
            // area also takes clicks.
            Text(
                text = subtitleAnnotatedString,
                color = AppTheme.getSemanticColor().secondary,
                style = AppTypography.body1,
                modifier = Modifier.padding(top = 8.dp)
                    .fillMaxWidth()
                    .background(AppTheme.getSemanticColor().surface, shape = RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .clickableThrottle(enabled = true) { onClick() }
                    .padding(12.dp)
            )
        }
    }
}
