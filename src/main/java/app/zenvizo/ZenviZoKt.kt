/*
 * A bottom sheet that collects two centimetre values, a height and a total length, and offers a
 * save button. All state is held by the caller: showZenviZo receives both texts, their error
 * messages and a loading flag, and reports edits, close and save through callbacks. Header shows
 * the prompt and a close icon. SizeField draws a labelled numeric field whose border animates
 * between unfocused, focused and error colours.
 */
package app.zenvizo

import androidx.compose.animation.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import app.ui2.AppTheme
import app.ui2.AblyBottomSheet
import app.ui.clickableThrottle

/**
 * Nothing here validates or stores input. The caller must feed each edited text back through
 * height or fullLength, and set error or secondError, for the sheet to change.
 */
@Composable
fun showZenviZo(
    height: String,
    onChangeHeight: (String) -> Unit,
    fullLength: String,
    loading: Boolean,
    error: String?,
    secondError: String?,
    onChangeFullLength: (String) -> Unit,
    onClose: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The value is recomputed only when one of the four keys changes. For example, height "170"
    // with fullLength "" gives false until the second field has text.
    val enabled = remember(error, secondError, height, fullLength) {
        error == null && secondError == null && height.isNotEmpty() && fullLength.isNotEmpty()
    }

    // Every control sits in one Column, in this order: header, first field and its message, second
    // field and its message, then the button.
    AblyBottomSheet(fullyExpand = false) {
        Column(modifier = modifier) {
            Header(onClose = onClose)
            SizeField(
                value = height,
                onValueChange = onChangeHeight,
                title = "키",
                isError = error != null,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // The message only appears while error is non-null. The same value also turns the
            // field above it to the error border through isError.
            if (error != null) {
                Text(
                    text = error,
                    color = AppTheme.colors.errorBorder,
                    style = AppTheme.typography.caption
                )
            }
            SizeField(
                value = fullLength,
                onValueChange = onChangeFullLength,
                title = "총장",
                isError = secondError != null,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            if (secondError != null) {
                Text(
                    text = secondError,
                    color = AppTheme.colors.errorBorder,
                    style = AppTheme.typography.caption
                )
            }
            // This is the loading check that enabled leaves out. While a save is running, the
            // button stays disabled even when both fields are valid.
            Button(
                onClick = onSave,
                enabled = enabled && !loading
            ) {
                Text(text = "저장")
            }
        }
    }
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = buildAnnotatedString {
                    // Only the span inside this block gets the highlight colour. The appended text
                    // after it uses the headline style's own colour.
                    withStyle(SpanStyle(color = AppTheme.colors.highlight)) {
                        append("키와 총장")
                    }
                    append("을 입력하면\n착용핏을 한눈에 확인할 수 있어요")
                },
                style = AppTheme.typography.headline
            )
            Text(
                text = "총장은 상품 이미지에 있어요. 쉽게 찾으실 수 있어요",
                color = AppTheme.colors.subText,
                style = AppTheme.typography.caption
            )
        }
        // The close action is wired through clickableThrottle instead of a plain click handler.
        Icon(
            painter = painterResource(id = R.drawable.icon_close),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickableThrottle(false, onClose)
        )
    }
}

@Composable
private fun SizeField(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    isError: Boolean,
    modifier: Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    val focusedColor = AppTheme.colors.focusedBorder
    val unfocusedColor = AppTheme.colors.unfocusedBorder
    val errorColor = AppTheme.colors.errorBorder
    // The Animatable is created once with the unfocused colour. Later colour changes only happen
    // through the effect below.
    val borderColor = remember { Animatable(unfocusedColor) }
    var isFocused by remember { mutableStateOf(false) }

    // Border color follows error first, then focus
    LaunchedEffect(isFocused, isError) {
        when {
            isError -> borderColor.animateTo(targetValue = errorColor)
            isFocused -> borderColor.animateTo(targetValue = focusedColor)
            else -> borderColor.animateTo(targetValue = unfocusedColor)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = AppTheme.colors.labelText,
            style = AppTheme.typography.body
        )
        Row(
            modifier = Modifier.fillMaxWidth()
                .composed {
                    border(
                        width = 1.dp,
                        color = borderColor.value,
                        shape = RoundedCornerShape(4.dp)
                    )
                }
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is controlled: it shows only the value passed in, and each edit is
            // forwarded unchanged.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.weight(1f)
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused },
                textStyle = AppTheme.typography.body,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
            )
            Text(
                text = "cm",
                style = AppTheme.typography.body
            )
        }
    }
}
