/*
 * Builds the bottom-sheet body for entering a title. It reads the current title and the
 * submit-enabled flag from Compose State, so edits and flag changes recompose it. Text changes go
 * to a listener built on the presenter, and the submit button calls the presenter's view model.
 */
package app.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.button.ButtonColors2
import io.sentry.compose.SentryModifier.sentryTag
import app.ui2.AppTheme

class SubmitSheetContent(
  private val presenter: RenameFolderSheet,
   private val titleState: State<String>,
  private val fieldStyle: ImageSearchState,
  private val submitEnabled: State<Boolean>
) {

  /**
     * Bottom sheet content: the title field with its length counter, followed by the
     * submit button.
     */
    context(_: BottomSheetScope)
    /**
     * Callers must supply a BottomSheetScope context; the body can call only from inside such a
     * scope.
     */
    @Composable
    fun Content() {
        // The view model is read once per composition, and the submit click goes to it.
        val viewModel = presenter.viewModel
        // Keyed on presenter, so the listener is rebuilt only when a different presenter is passed
        // in.
        val onChange = remember(presenter) { SearchQueryListener(presenter) }
        // With no key, one callback instance is kept for as long as this content stays in
        // composition.
        val onAction = remember { BooleanNoOpCallback() }

        Column(
            modifier =
                Modifier
                    .sentryTag("Content")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .border(1.dp, AppTheme.colors.borderColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp, vertical = 15.dp),
        ) {
            TextField(
                value = { titleState.value },
                onValueChange = onChange,
                placeholder = "서랍 이름은 최소 한 글자 이상 입력해주세요",
                style = fieldStyle,
                textStyle = AppTypography.inputText,
                textColor = AppTheme.colors.textColor,
                modifier =
                    Modifier
                        .sentryTag("Content")
                        .fillMaxWidth(),
                onAction = onAction,
            )

            // The counter shows only the title's character count wrapped in a font tag. For a
            // three-letter title the markup holds "3" in the highlight color. String.length counts
            // UTF-16 units.
            val colored =
                "<font color=\"${toHexColor(AppTheme.colors.highlightColor)}\">${titleState.value.length}</font>"
            Text(
                text = HtmlSpanConverter.fromHtml(colored),
                color = AppColors.Grey500,
                textAlign = TextAlign.End,
                style = AppTypography.counterText,
                modifier =
                    Modifier
                        .sentryTag("Content")
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
            )
        }

        // Placed after the Column, outside the bordered box. It can be clicked only while
        // submitEnabled holds true.
        PrimaryButton(
            text = "",
            onClick = viewModel::onClickSubmit,
            enabled = submitEnabled.value,
            style = PrimaryButtonStyle.Large,
            colors = ButtonColors2.GRAY,
            modifier =
                Modifier
                    .sentryTag("Content")
                    .fillMaxWidth()
                    .padding(12.dp),
        )
    }
}
