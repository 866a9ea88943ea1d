/*
 * Two Compose search-field composables that share one controlled-text pattern: the caller owns the
 * text, exposing it through getText and receiving edits through onTextChanged, so nothing here
 * holds its own copy of the string. Each draws a rounded row around a single-line BasicTextField
 * whose placeholder is drawn only while getText() is empty. An IME action calls onSearch and hides
 * the keyboard only when it returns true. The trailing slot reacts to emptiness: with text it
 * offers a clear button that empties the text through onTextChanged("") and then re-requests
 * focus; the hint variant instead shows a divider and a search button when empty.
 */
@file:JvmName("SearchFieldKt")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.insets.FocusClearModifier
import app.ui.suspendClickable
import com.garlatec.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Search field with a leading search icon and a trailing clear icon; the enabled flag and a
 * focus-change callback default to on and none, and onSearch has no default so callers must pass
 * it or null.
 */
@Composable
fun SearchFieldWithClear(
    focusRequester: FocusRequester,
    getText: () -> String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier,
    hint: String,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    onFocusChange: ((Boolean) -> Unit)? = null,
    onSearch: (() -> Boolean)?,
) {
    // Read once per composition; it can be null, which the safe call in keyboardActions tolerates
    // by just not hiding anything.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Modifier order matters here: clip comes before background so the fill takes the rounded
    // shape, and padding comes after both so the icons and text sit inside the filled area rather
    // than outside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.fieldBackground, RectangleShape)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(R.drawable.icon_search), contentDescription = null)
        // onAny routes every IME action, not just Search, into onSearch; the keyboard is hidden
        // only when onSearch is non-null and returns true, so a handler that returns false leaves
        // the keyboard up.
        BasicTextField(
            value = getText(),
            onValueChange = { onTextChanged(it) },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChange?.invoke(it.isFocused) }
                .composed(NoInspectorInfo, FocusClearModifier.factory),
            enabled = enabled,
            readOnly = false,
            textStyle = AppTypography.input.copy(color = AppTheme.colors.textPrimary),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onAny = {
                if (onSearch?.invoke() == true) keyboardController?.hide()
            }),
            singleLine = true,
            cursorBrush = SolidColor(AppTheme.colors.cursor),
            decorationBox = { innerTextField ->
                // Placeholder is shown only while the field is empty
                if (getText().isEmpty()) {
                    Text(
                        text = hint,
                        color = AppTheme.colors.textHint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.placeholder,
                    )
                }
                innerTextField()
            },
        )
        // derivedStateOf lets the row recompose only when the text flips between empty and
        // non-empty, not on every keystroke; because remember has no keys, the getText lambda
        // captured on first composition is the one it keeps reading.
        val showClear by remember { derivedStateOf { getText().isNotEmpty() } }
        if (showClear) {
            Image(
                painter = painterResource(R.drawable.ic_search_cancel),
                contentDescription = "\uac80\uc0c9\uc5b4 \uc9c0\uc6b0\uae30",
                modifier = Modifier.suspendClickable(true) {
                    // The clear action is a suspend block, so switching to Dispatchers.Main keeps
                    // the text callback and focus request on the main thread whatever dispatcher
                    // the block is started on.
                    withContext(Dispatchers.Main) {
                        onTextChanged("")
                        // Focus is requested after clearing so the user can type again at once
                        // without tapping the field.
                        focusRequester.requestFocus()
                    }
                },
            )
        }
    }
}

/**
 * Variant with no row padding and a field that is always enabled; instead of a leading icon, it
 * shows a divider and a clickable search icon in the trailing slot whenever the text is empty.
 */
@Composable
fun SearchFieldWithHint(
    focusRequester: FocusRequester,
    getText: () -> String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier,
    hint: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    onFocusChange: ((Boolean) -> Unit)?,
    onSearch: (() -> Boolean)?,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The test tag sits before clip and background, so it marks the whole row, padding and all.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("\uac80\uc0c9\ud544\ub4dc")
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.fieldBackground, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding is on the text field itself rather than the row, so the trailing boxes can reach
        // the row's edge and size their own touch areas.
        BasicTextField(
            value = getText(),
            onValueChange = { onTextChanged(it) },
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 8.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChange?.invoke(it.isFocused) }
                .composed(NoInspectorInfo, FocusClearModifier.factory),
            enabled = true,
            readOnly = false,
            textStyle = AppTypography.input.copy(color = AppTheme.colors.textPrimary),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onAny = {
                if (onSearch?.invoke() == true) keyboardController?.hide()
            }),
            singleLine = true,
            cursorBrush = SolidColor(AppTheme.colors.cursor),
            decorationBox = { innerTextField ->
                // Placeholder is shown only while the field is empty
                if (getText().isEmpty()) {
                    Text(
                        text = hint,
                        color = AppTheme.colors.textHint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.placeholder,
                    )
                }
                innerTextField()
            },
        )
        val showClear by remember { derivedStateOf { getText().isNotEmpty() } }
        if (showClear) {
            // Padding is applied after suspendClickable, so the padded area around the icon is
            // part of the tappable region, giving a larger target than the icon alone.
            Box(
                modifier = Modifier
                    .suspendClickable(false) {
                        withContext(Dispatchers.Main) {
                            onTextChanged("")
                            focusRequester.requestFocus()
                        }
                    }
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_search_cancel),
                    contentDescription = "\uac80\uc0c9\uc5b4 \uc9c0\uc6b0\uae30",
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        } else {
            // Vertical divider between the field and the search button
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(16.dp)
                    .background(AppTheme.colors.divider, RectangleShape),
            )
            // Tapping here calls onSearch but ignores its result, so unlike the IME path it never
            // hides the keyboard.
            Box(
                modifier = Modifier
                    .suspendClickable(false) { onSearch?.invoke() }
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            ) {
                // Sized explicitly to 20dp, unlike the clear icon, which keeps the drawable's own
                // size.
                Image(
                    painter = painterResource(R.drawable.icon_search),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).size(20.dp),
                )
            }
        }
    }
}
