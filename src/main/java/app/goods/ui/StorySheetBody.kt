package app.goods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.callbacks2.AsyncImage
import app.insets.htmlToAnnotatedString
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui2.AppTheme
import app.ui2.AppTypography
import story.SheetMessage

/**
 * The message of a story bottom sheet (thumbnail, title, description; the texts are HTML) and its
 * action button, whose click reports the button's api url. Without a button only the message shows.
 */
@Composable
fun StorySheetBody(
    sheet: SheetMessage.BottomSheet,
    onClickButton: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        sheet.thumbnailUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .size(65.dp)
                    .clip(RectangleShape),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = sheet.title.htmlToAnnotatedString(),
                style = AppTypography.display4,
                color = AppTheme.semanticColor.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(
                text = sheet.description.htmlToAnnotatedString(),
                style = AppTypography.bodyMedium,
                color = AppTheme.semanticColor.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        sheet.button?.let { button ->
            val onClick = remember(onClickButton, button) { { onClickButton(button.apiUrl) } }
            PrimaryButton(
                text = button.title,
                style = PrimaryButtonStyle.Large,
                color = ButtonColors2.GRAY,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
