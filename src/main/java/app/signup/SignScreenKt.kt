/*
 * Builds the sign-in channel screen and its channel buttons in Compose. The view-model overload of
 * AblySignScreen wraps both view models and the current view in a remembered ChannelClickHandler,
 * then hands it to the callback overload. That overload places SignScreenContent inside
 * InsetAwareContainer with a back button. SignChannelCard turns a PrimaryButtonStyle into sizes,
 * padding and a shape, installs a ripple configuration, and delegates drawing to
 * SignChannelButtonLayout. That layout stacks a full-size click box under a full-size row holding
 * the icon and label, and its background reacts to presses through a shared interaction source.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import channel.SignChannel
import app.signup2.SignInEmailViewModel
import app.signup2.SignInFlowPresenter
import app.ui.button.PrimaryButtonStyle
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui2.BackButton
import app.ui2.AppTheme
import app.ui2.InsetAwareContainer

@Composable
fun AblySignScreen(onChannelClick: (SignChannel) -> Unit, modifier: Modifier) {
    // SignScreenContent is built from the modifier and the click callback, then invoked with the
    // value that the container passes to its content lambda.
    InsetAwareContainer(
        leadingContent = { BackButton() },
        content = { SignScreenContent(modifier, onChannelClick)(it) },
    )
}

@Composable
fun AblySignScreen(viewModel: SignInEmailViewModel, signViewModel: SignInFlowPresenter, modifier: Modifier = Modifier) {
    val view = LocalView.current
    // Keyed on both view models and the view, so the handler is recreated only when one of them
    // changes; other recompositions reuse the same callback instance.
    val onChannelClick = remember(viewModel, signViewModel, view) {
        ChannelClickHandler(viewModel, signViewModel, view)
    }
    AblySignScreen(onChannelClick = onChannelClick, modifier = modifier)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignChannelCard(
    label: String,
    style: PrimaryButtonStyle,
    containerColor: Color,
    contentColor: Color,
    iconTint: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    rippleColor: Color = AppTheme.colors.ripple,
    pressedContainerColor: Color = AppTheme.colors.pressedContainer,
    disabledContainerColor: Color = AppTheme.colors.disabledContainer,
    disabledContentColor: Color = AppTheme.colors.disabledContent,
    borderColor: Color = AppTheme.colors.border,
    disabledBorderColor: Color = AppTheme.colors.border,
    enabled: Boolean = true,
    icon: Painter?,
) {
    // All four RippleAlpha values are 1.0, so the ripple draws in rippleColor at full opacity for
    // every interaction state.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(rippleColor, RippleAlpha(1.0f, 1.0f, 1.0f, 1.0f))
    ) {
        SignChannelButtonLayout(
            label = label,
            containerColor = containerColor,
            enabled = enabled,
            textStyle = style.textStyle,
            contentColor = contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
            contentPadding = PaddingValues(horizontal = style.horizontalPadding, vertical = 0.dp),
            iconSize = style.iconSize,
            iconTint = iconTint,
            minHeight = style.height.dp,
            minWidth = 0.dp,
            pressedContainerColor = pressedContainerColor,
            shape = RoundedCornerShape(style.cornerRadius),
            onClick = onClick,
            // The style's height is the card's height (its content only fills the card).
            modifier = modifier.height(style.height.dp),
            borderColor = borderColor,
            disabledBorderColor = disabledBorderColor,
            icon = icon,
        )
    }
}

@Composable
fun SignChannelButtonLayout(
    label: String,
    containerColor: Color,
    enabled: Boolean,
    textStyle: TextStyle,
    contentColor: Color,
    disabledContainerColor: Color,
    disabledContentColor: Color,
    contentPadding: PaddingValues,
    iconSize: Dp,
    iconTint: Color,
    minHeight: Dp,
    minWidth: Dp,
    pressedContainerColor: Color,
    shape: Shape,
    onClick: () -> Unit,
    modifier: Modifier,
    borderColor: Color,
    disabledBorderColor: Color,
    icon: Painter?,
) {
    // The click target and the press-state read below share this source, so presses on the click
    // box show the pressed container colour.
    val interactionSource = remember { MutableInteractionSource() }
    // This is delegated state, so the start or release of a press recomposes the layout with the
    // matching background colour.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Clipping comes before the background so the fill stays inside the shape. The disabled colour
    // takes precedence over the pressed colour, which takes precedence over the normal container
    // colour.
    val backgroundModifier = modifier
        .clip(shape)
        .background(if (!enabled) disabledContainerColor else if (isPressed) pressedContainerColor else containerColor)
    val currentBorderColor = if (enabled) borderColor else disabledBorderColor
    Box(
        modifier = if (currentBorderColor != Color.Unspecified) {
            backgroundModifier.border(1.dp, currentBorderColor, shape)
        } else {
            backgroundModifier
        }
    ) {
        // Click target covering the whole button
        var clickModifier = Modifier.matchParentSize()
        // A disabled button gets no clickable modifier, so it neither reacts to taps nor produces
        // presses or ripples.
        if (enabled) {
            clickModifier = clickModifier.clickable(interactionSource, LocalIndication.current, onClick = onClick)
        }
        // This box is drawn first, so the icon and label row sits over it; the row has no click
        // handling of its own, so taps reach this box.
        Box(clickModifier)
        Row(
            modifier = Modifier
                .matchParentSize()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = iconTint,
                )
            }
            Text(
                text = label,
                modifier = Modifier.weight(0.8f),
                color = if (enabled) contentColor else disabledContentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        }
    }
}
