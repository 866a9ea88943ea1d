/*
 * Lays out the prompt sticker on the shared sticker frame: the caller's question slot, then a
 * filled rounded box whose grey placeholder text marks where the answers would appear.
 */
package app.ralrono.sticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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

/**
 * The prompt sticker's card: [question] on top and, under it, a box holding [placeholder] where the
 * viewers' answers go.
 */
@Composable
fun promptCard(
    question: @Composable () -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    // Uses the same 16 dp padding and 12 dp gap as the reply card, so both sticker kinds line up,
    // with every item centred across the 270 dp frame.
    stickerCardFrame(modifier, padding = 16.dp, spacing = 12.dp, horizontalAlignment = Alignment.CenterHorizontally) {
        question()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.getSemanticColor().backgroundSecondary, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The text is centred both by the Box's contentAlignment and by TextAlign, so a
            // placeholder that wraps onto more lines stays centred line by line.
            Text(
                text = placeholder,
                color = AppTheme.getSemanticColor().textTertiary,
                style = AppTypography.body2,
                textAlign = TextAlign.Center,
            )
        }
    }
}
