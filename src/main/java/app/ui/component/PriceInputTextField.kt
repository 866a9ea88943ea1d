/*
 * Renders a single-line, right-aligned numeric price field. Its text is pulled from getPrice on
 * every composition, and edits leave only through onValueChanged, so the caller must change what
 * getPrice returns for typed text to show. The field draws a white rounded box with a 1 dp border
 * and clears focus through a shared factory. It hands its label, limit and current text to
 * PriceInputField as the decoration.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.insets.FocusClearModifier
import app.text.format.NumberFormatter
import app.ui2.AppTheme

@Composable
fun priceInputField(
    getPrice: () -> Long?,
    amount: Long,
    unitText: String,
    onValueChanged: (text: String) -> Unit,
    onFocusChanged: (focusState: FocusState) -> Unit,
    modifier: Modifier
) {
    // The lambda is called at once, so the text is computed once per composition: a price of 1500
    // gives "1500", and null gives an empty field rather than "null".
    val makeTextField = {
        val price = getPrice()
        if (price == null) "" else price.toString()
    }()

    val textStyle =
        AppTheme.typography.subtitle2.copy(textAlign = TextAlign.End)

    val cursorColor = SolidColor(AppTheme.getSemanticColor().textPrimary)
    val keyboardType = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)

    // The background comes before the border in the chain, so the border is drawn over the white
    // fill, and both use 3 dp corners so they line up. NumberFormatter is a visual transformation:
    // it changes only what is displayed, and onValueChanged still receives the raw typed text.
    BasicTextField(
        value = makeTextField,
        onValueChange = onValueChanged,
        modifier = modifier
            .composed(NoInspectorInfo, FocusClearModifier.factory)
            .onFocusChanged(onFocusChanged)
            .background(
                color = androidx.compose.ui.graphics.Color.White,
                shape = RoundedCornerShape(3.dp)
            )
            .border(
                width = 1.dp,
                color = AppTheme.getSemanticColor().borderSecondary,
                shape = RoundedCornerShape(3.dp)
            ),
        textStyle = textStyle,
        cursorBrush = cursorColor,
        decorationBox = { innerTextField ->
            PriceInputField(
                label = unitText,
                value = getPrice,
                maxLength = amount,
                countTextFormat = makeTextField,
                innerTextField = innerTextField
            )
        },
        keyboardOptions = keyboardType,
        singleLine = true,
        visualTransformation = NumberFormatter()
    )
}
