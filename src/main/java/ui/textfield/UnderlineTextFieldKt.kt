/*
 * Wraps TextField in an underlined variant driven by a TextFieldValueState getter. The shown text
 * and the error flag are derived states, so they update when state read through getText changes.
 * The error shows only for a changed value whose isValid is false. Search is allowed only when the
 * current text is non-empty. All other parameters pass straight through.
 */
package ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.layout.PaddingValues
import search.ImageSearchState
import textfield.TextField
import verification.TextFieldValueState

@Composable
fun UnderlineTextField(
    getText: () -> TextFieldValueState,
    placeHolder: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    contentPadding: PaddingValues? = null,
    keyboardActions: KeyboardActions? = null,
    alignment: Alignment? = null,
    imageSearchState: ImageSearchState = remember { ImageSearchState() },
    onStateChange: (imeAction: Int) -> Unit = {}
) {
    val text by remember { derivedStateOf { getText().text } }
    val showError by remember { derivedStateOf(ErrorVisibilityCheck(getText)) }
    // onSearch is remembered per getText instance and reads the text at call time, so empty text
    // returns false.
    TextField(
        text = text,
        onSearch = remember(getText) { { getText().text.isNotEmpty() } },
        showError = showError,
        onValueChanged = onValueChanged,
        modifier = modifier,
        placeHolder = placeHolder,
        singleLine = singleLine,
        enabled = enabled,
        contentPadding = contentPadding,
        keyboardActions = keyboardActions,
        alignment = alignment,
        imageSearchState = imageSearchState,
        onStateChange = onStateChange
    )
}
