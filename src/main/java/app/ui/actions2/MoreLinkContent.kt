/*
 * Composable that draws a component's "more" button as a full-width secondary button whose click
 * runs a callback remembered per state. Every color comes from the theme except the border, which
 * the item may override.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.state2.MoreItem
import app.insets.parseColor
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButton
import app.ui2.AppColors
import app.ui2.AppTheme
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Render the more button of a component.
 */
object MoreLinkContent {
    @Composable
    operator fun invoke(state: MoreItem) {
        // The callback is keyed on state, so the same instance survives recomposition until a
        // different MoreItem arrives.
        val onClick = remember(state) { InvokeOtherCallbackLambda(state) }
        Modifier.sentryTag("<anonymous>")
        val more = state.more
        val title = more.title
        val size = PrimaryButtonStyle.Small
        val textColor = AppColors.White
        val backgroundColor = AppTheme.semanticColor.textColor
        val borderColorBase = more.borderColor
        // When the item supplies a border color string, parseColor turns it into a color; when it
        // has none, the theme's default border color is used instead.
        val borderColor = borderColorBase?.let { parseColor(it) }
            ?: AppTheme.semanticColor.defaultBorder
        // Horizontal padding is fixed at 16dp, and the top margin comes from the item, so
        // marginTop 8 gives 8dp above the button.
        SecondaryButton(
            title = title,
            style = size,
            textColor = textColor,
            iconColor = backgroundColor,
            borderColor = borderColor,
            onClick = onClick,
            modifier = Modifier
                .padding(start = 16.dp, top = more.marginTop.dp, end = 16.dp)
                .fillMaxWidth(),
            backgroundColor = AppTheme.semanticColor.textColor,
            icon = null
        )
    }
}
