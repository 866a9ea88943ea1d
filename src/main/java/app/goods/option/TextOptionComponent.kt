/*
 * Draws a titled text input for an option: a full-width column with the title above an app text
 * field, spaced 10 dp apart. The caller owns the text, since getOptionText supplies the current
 * value and onChangeText receives each edit, so the component keeps no text state of its own. Any
 * keyboard action clears focus through the focus manager read from the composition, and the
 * keyboard shows a Done action.
 */
package app.goods.option

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.textfield2.TextField
import app.ui2.AppTheme
import app.ui2.AppTypography
import io.sentry.compose.SentryModifier.sentryTag

object TextOptionComponent {

    /**
     * Must be called from a composable. The caller's modifier is applied after the Sentry tag and
     * is forced to full width.
     */
    @Composable
    @JvmStatic
    fun show(
        title: String,
        placeHolder: String,
        getOptionText: () -> String,
        onChangeText: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The remembered keyboard action is rebuilt only when this focus manager instance changes.
        val focusManager = LocalFocusManager.current
        // Column holding the title and the text field
        Column(
            modifier = Modifier.sentryTag("TextOptionComponent").then(modifier.fillMaxWidth(1.0f)),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title uses the theme's semantic text color and body1 style.
            Text(
                title,
                Modifier.sentryTag("TextOptionComponent"),
                color = AppTheme.getSemanticColor().textColor,
                style = AppTheme.typography.body1,
            )
            // Keyboard action remembered per focus manager: every IME action clears the focus.
            val keyboardAction: KeyboardActionScope.() -> Unit = remember(focusManager) { { focusManager.clearFocus() } }
            // The positional arguments are the text getter, the placeholder and the change
            // callback. The same remembered action fills all six KeyboardActions slots, so Done,
            // Go, Next, Previous, Search and Send all clear focus.
            TextField(
                getOptionText,
                placeHolder,
                onChangeText,
                modifier = Modifier.sentryTag("TextOptionComponent").then(Modifier.fillMaxWidth(1.0f)),
                leadingIconModifier = Modifier.sentryTag("TextOptionComponent"),
                trailingIconModifier = Modifier.sentryTag("TextOptionComponent"),
                textStyle = AppTypography.fieldText,
                readOnly = false,
                shape = RoundedCornerShape(3.dp),
                keyboardActions = KeyboardActions(keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction, keyboardAction),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            )
        }
    }
}
