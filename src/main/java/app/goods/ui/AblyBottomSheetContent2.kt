/*
 * Renders a story bottom sheet's body into the caller's column scope as two stacked blocks. The
 * upper block shows an optional thumbnail, then the HTML title and description, centred. The lower
 * block holds an optional primary button and a dismiss button. Tapping the primary button passes
 * the sheet's StoryActionSheetButton to onSelect, and dismissing calls onDismiss.
 */
package app.goods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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
import app.ui.button.PrimaryButtonStyle
import app.ui.button.PrimaryButton
import app.button.ButtonColors2
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.htmlToAnnotatedString
import app.callbacks2.AsyncImage
import story.SheetMessage
import story.StoryActionSheetButton

internal class AblyBottomSheetContent2(
  private val content: SheetMessage.BottomSheet,
  private val onDismiss: () -> Unit,
  private val onSelect: (StoryActionSheetButton) -> Unit,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(
    p1: ColumnScope,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp),
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The image is added only when thumbnailUrl is non-null. Without it, the 16dp spacedBy gap
      // above the text block is also absent, because spacing is placed only between children that
      // exist.
      content.thumbnailUrl?.let { url ->
        AsyncImage(
          model = url,
          contentDescription = null,
          modifier = Modifier
            .size(65.dp)
            .clip(RectangleShape),
        )
      }
      // This inner column spaces the title and description 8dp apart. It is a single child of the
      // outer column, so the outer 16dp gap falls only between the thumbnail and this text pair.
      Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        Text(
          text = content.title.htmlToAnnotatedString(),
          style = AppTypography.display4,
          color = AppTheme.semanticColor.textPrimary,
          textAlign = TextAlign.Center,
          modifier = Modifier.fillMaxWidth(),
        )
        Text(
          text = content.description.htmlToAnnotatedString(),
          style = AppTypography.bodyMedium,
          color = AppTheme.semanticColor.textSecondary,
          textAlign = TextAlign.Center,
          modifier = Modifier.fillMaxWidth(),
        )
      }
    }
    // navigationBarsPadding lifts the buttons clear of the system navigation bar. The fixed
    // 16dp/8dp padding is added on top of that inset.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .navigationBarsPadding()
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The primary button appears only when the sheet carries one. Its click lambda is remembered
      // with onSelect and button as keys, so recomposition reuses the same instance until either
      // of them changes.
      content.button?.let { button ->
        val onClick = remember(onSelect, button) {
          { onSelect(button) }
        }
        PrimaryButton(
          text = button.title,
          style = PrimaryButtonStyle.Large,
          color = ButtonColors2.GRAY,
          onClick = onClick,
          modifier = Modifier.fillMaxWidth(),
        )
      }
      // The dismiss button is shown in every case, even when there is no primary button.
      DismissButton(onDismiss)
    }
  }
}
