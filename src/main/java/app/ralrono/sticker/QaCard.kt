/*
 * Draws the reply sticker on the shared sticker frame: the question as large centred text, then
 * the answer in a filled rounded strip like the prompt card's placeholder box.
 */
package app.ralrono.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/** The reply sticker's card: the prompt's [question] on top and the [answer] under it. */
@Composable
fun qaCard(
    question: String,
    answer: String,
    modifier: Modifier = Modifier,
) {
    stickerCardFrame(modifier, padding = 16.dp, spacing = 12.dp, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = question,
            color = AppTheme.getSemanticColor().textPrimary,
            style = AppTypography.display5,
            textAlign = TextAlign.Center,
        )
        // The answer's box is built from the Text's own modifiers, with no wrapping Box. The
        // background comes before the padding, so the fill covers the padding. fillMaxWidth spans
        // 238 dp, which is 270 minus 16 on each side.
        Text(
            text = answer,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.getSemanticColor().backgroundSecondary, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            color = AppTheme.getSemanticColor().textPrimary,
            style = AppTypography.body2,
            textAlign = TextAlign.Center,
        )
    }
}
