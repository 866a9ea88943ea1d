/*
 * Holds button parameters and, when invoked as a composable, forwards them to
 * SignChannelButtonLayout, adding sizing values from a PrimaryButtonStyle. Colors and dimensions
 * passed as Long go through unchanged. Only the padding, icon sizes, text style, shape and height
 * come from the style.
 */
package app.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButtonStyle
import io.sentry.compose.SentryModifier
import io.sentry.compose.SentryModifier.sentryTag

class SignChannelButtonContent(
    private val modifier: Modifier,
    private val config: PrimaryButtonStyle,
    private val label: String,
    private val backgroundColor: Long,
    private val enabled: Boolean,
    private val borderColor: Long,
    private val minHeight: Long,
    private val minWidth: Long,
    private val cornerRadius: Long,
    private val elevation: Long,
    private val onClick: () -> Unit,
    private val iconTint: Long,
    private val contentColor: Long,
    private val iconPainter: Painter
) {
    /**
     * Modifier order is the Sentry tag, then the caller's modifier, then the style's height, so
     * the fixed height is applied after anything the caller set.
     */
    @Composable
    operator fun invoke() {
        // Vertical padding is fixed at zero and horizontal padding comes from the style. The shape
        // uses config.radius, while cornerRadius is passed separately as given.
        SignChannelButtonLayout(
            label = label,
            backgroundColor = backgroundColor,
            enabled = enabled,
            textStyle = config.textStyle,
            borderColor = borderColor,
            minHeight = minHeight,
            minWidth = minWidth,
            paddingValues = PaddingValues(horizontal = config.horizontalPadding, vertical = 0.dp),
            iconSize = config.iconSize,
            cornerRadius = cornerRadius,
            loadingIconSize = config.loadingIconSize,
            loadingIconStrokeWidth = config.loadingIconStrokeWidth,
            elevation = elevation,
            shape = RoundedCornerShape(config.radius),
            onClick = onClick,
            modifier = Modifier.sentryTag("SignChannelButton")
                .then(modifier.height(config.height)),
            iconTint = iconTint,
            contentColor = contentColor,
            iconPainter = iconPainter
        )
    }
}
