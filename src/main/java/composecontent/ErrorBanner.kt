/*
 * Draws a full-width banner whose message is parsed from HTML markup into styled text, with an
 * optional action label at the end of the row. Colours come from the semantic theme read inside
 * AppProviders. The message takes whatever width the label leaves, and a tap on the label is
 * throttled before it reaches onClick.
 */
package composecontent

import accessibility.applySemantics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.insets.htmlToAnnotatedString
import androidx.compose.material3.Text
import app.ui2.AppProviders
import app.ui2.AppTheme
import app.ui2.AppTypography

@Composable
fun ErrorBanner(
    message: String,
    label: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    // Parsing is keyed on message, so it reruns only when the message text changes, not on every
    // recomposition.
    val annotatedText = remember(message) { message.htmlToAnnotatedString() }
    AppProviders {
        val colors = AppTheme.getSemanticColor()

        // Padding comes before background, so the 8dp sits outside the rounded fill and acts as a
        // margin around it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .semantics { applySemantics() }
                .fillMaxWidth()
                .padding(8.dp)
                .background(
                    color = colors.backgroundColor,
                    shape = RoundedCornerShape(6.dp)
                )
        ) {
            // The test tag is a fixed prefix followed by the plain text of the parsed message,
            // without its markup.
            Text(
                text = annotatedText,
                modifier = Modifier
                    .testTag("스낵바메시지?TITLE=" + annotatedText.text)
                    .padding(
                        start = 16.dp,
                        top = 14.dp,
                        end = if (label == null) 16.dp else 4.dp,
                        bottom = 14.dp
                    )
                    .weight(1f),
                color = colors.textColor,
                style = AppTypography.body2
            )
            // With no label the message keeps 16dp end padding and onClick is never wired to
            // anything; with a label the padding drops to 4dp.
            if (label != null) {
                Text(
                    text = label,
                    color = colors.labelColor,
                    style = AppTypography.subtitle3,
                    modifier = Modifier
                        .padding(bottom = 0.dp, start = 0.dp, end = 4.dp, top = 0.dp)
                        .clickableThrottle(false) {
                            onClick?.invoke()
                        }
                        .padding(horizontal = 12.dp, vertical = 11.dp)
                )
            }
        }
    }
}
