/*
 * Turns a MoreItem into a full-width medium secondary button: the title, optional border colour
 * and top margin come from the item's more data, while the background and text colours come from
 * the app palette and theme.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.coupon.state2.MoreItem
import app.insets.parseColor
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButton
import app.ui2.AppColors
import app.ui2.AppTheme
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

internal object MoreLinkItem {
    @Composable
    operator fun invoke(state: MoreItem) {
        val more = state.more
        // The lambda calls onMoreClick on the state only when the button is tapped.
        val onClick = { state.onMoreClick() }
        Modifier.sentryTag("<anonymous>")
        SecondaryButton(
            title = more.title,
            style = PrimaryButtonStyle.Medium,
            backgroundColor = AppColors.White,
            textColor = AppTheme.semanticColor.buttonText,
            // Falls back to the theme border colour when the item has none
            borderColor = more.borderColor?.let { parseColor(it) } ?: AppTheme.semanticColor.buttonBorder,
            onClick = onClick,
            modifier = Modifier
                .padding(start = 16.dp, top = more.marginTop.dp, end = 16.dp)
                .fillMaxWidth(),
        )
    }
}
