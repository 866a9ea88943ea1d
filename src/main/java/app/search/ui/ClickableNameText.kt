package app.search.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui2.AppTheme

/**
 * One line of text with a tappable name between [preText] and [afterText]: a tap on the name
 * runs [onClick], a tap elsewhere does nothing. A name that opens a screen of the app
 * ([isAppNavigate]) is drawn in the accent colour, any other one underlined.
 */
@Composable
fun ClickableNameText(
    modifier: Modifier,
    isAppNavigate: Boolean,
    preText: String,
    clickableText: String,
    onClick: () -> Unit,
    afterText: String,
) {
    val nameStart = preText.length
    val nameEnd = nameStart + clickableText.length
    val text = buildAnnotatedString {
        append(preText)
        withStyle(
            if (isAppNavigate) SpanStyle(color = AppTheme.colors.accent)
            else SpanStyle(color = AppTheme.colors.fg1, textDecoration = TextDecoration.Underline),
        ) {
            append(clickableText)
        }
        append(afterText)
    }
    ClickableText(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.body1.copy(color = AppTheme.colors.fg3),
        onClick = { offset -> if (offset in nameStart until nameEnd) onClick() },
    )
}
