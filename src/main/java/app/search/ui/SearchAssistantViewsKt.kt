/*
 * Renders one search-assistant row. SearchAssistantContent picks a layout by subtype and passes
 * the whole assistant back through onClick. A Conversion shows its original text as a clickable
 * name in a padded flow row. A Suggestion shows its query as a rounded clickable label, followed
 * by a caption whose Korean object particle is chosen from the query's last character.
 */
package app.search.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.conditionalClickable
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.entity.search.SearchAssistant
import com.garlatec.android.R

@Composable
fun SearchAssistantContent(
    assistant: SearchAssistant,
    onClick: (SearchAssistant) -> Unit
) {
    // Each branch wraps onClick so the caller gets back the assistant it passed in, whichever
    // layout handled the tap.
    when (assistant) {
        is SearchAssistant.Conversion -> {
            ConversionContent(
                conversion = assistant,
                onConversionClick = { onClick.invoke(assistant) },
                modifier = Modifier
            )
        }

        is SearchAssistant.Suggestion -> {
            SuggestionContent(
                suggestion = assistant,
                onClick = { onClick.invoke(assistant) },
                modifier = Modifier
            )
        }
    }
}

@Composable
fun ConversionContent(
    conversion: SearchAssistant.Conversion,
    onConversionClick: () -> Unit,
    modifier: Modifier
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp, horizontal = 16.dp)
    ) {
        ClickableNameText(
            modifier = Modifier,
            isAppNavigate = false,
            preText = "",
            clickableText = conversion.original,
            onClick = onConversionClick,
            afterText = ""
        )
    }
}

@Composable
fun SuggestionContent(
    suggestion: SearchAssistant.Suggestion,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes before the click modifier so the clickable area takes the 4dp rounded
        // shape, and the padding after it places the inset inside that area.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .conditionalClickable(true) { onClick() }
                .padding(4.dp),
            text = suggestion.query,
            color = AppTheme.colors.fg1,
            style = AppTheme.typography.body1
        )
        // Hangul syllables run from '가' in groups of 28 final-consonant forms, so the offset mod
        // 28 is the final-consonant index. For '각', 1 % 28 = 1 gives "을", and for '가', 0 gives
        // "를". A character before '가', such as a Latin letter, gives a negative remainder and so
        // falls to "를".
        val query = suggestion.query
        // Object particle depends on whether the last Hangul syllable has a final consonant
        val particle = if (query.isEmpty()) {
            ""
        } else if ((query.last() - '가') % 28 > 0) {
            "을"
        } else {
            "를"
        }
        // The chosen particle fills the format argument of the postfix string, and an empty query
        // passes an empty particle.
        Text(
            text = stringResource(R.string.search_assistant_postfix_3, particle),
            color = AppTheme.colors.fg3,
            style = AppTheme.typography.caption2
        )
    }
}
