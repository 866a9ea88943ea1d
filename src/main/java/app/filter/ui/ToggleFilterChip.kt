/*
 * Renders a filter chip that shows either a text label or a remote image, with an optional
 * trailing icon such as the chevron lambdas. When customIcon is set, the label is dropped, the
 * padding goes to zero, and the image height comes from a 16 sp line plus twice verticalPadding.
 * The button's selected styling follows enabled. The selected flag only matters for image chips,
 * where it turns every chip color transparent. Taps reach onClick through clickableThrottle.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks2.AsyncImage
import app.ui.ChipColors
import app.ui.clickableThrottle
import app.ui2.BorderedButton
import app.ui2.ThemeColors

@Composable
fun ToggleFilterChip(
    label: String?,
    customIcon: String?,
    iconAspectRatio: Float?,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 8.dp,
    icon: @Composable ((Color) -> Unit)? = null,
) {
    // The caller's modifier goes on the outer Box, while the button keeps its own modifier that
    // carries the click handler.
    Box(modifier = modifier) {
        // BorderedButton's selected gets enabled, not selected. The selected parameter only feeds
        // the colors choice below.
        BorderedButton(
            selected = enabled,
            modifier = Modifier
                .clickableThrottle(enabled = true) { onClick() },
            // The label is only shown when no image is given
            text = if (customIcon == null) label else null,
            padding = when {
                // An image chip gets zero padding because the image height already includes the
                // vertical padding.
                customIcon != null -> PaddingValues(
                    horizontal = 0.dp,
                    vertical = 0.dp,
                )
                else -> PaddingValues(
                    horizontal = 10.dp,
                    vertical = verticalPadding,
                )
            },
            colors = when {
                // A selected image chip uses androidx.compose.ui.graphics.Color.Transparent in all six slots, so it looks the same whether
                // enabled or disabled.
                selected && customIcon != null -> ChipColors(
                    enabledBackground = androidx.compose.ui.graphics.Color.Transparent,
                    disabledBackground = androidx.compose.ui.graphics.Color.Transparent,
                    enabledBorder = androidx.compose.ui.graphics.Color.Transparent,
                    disabledBorder = androidx.compose.ui.graphics.Color.Transparent,
                    enabledContent = androidx.compose.ui.graphics.Color.Transparent,
                    disabledContent = androidx.compose.ui.graphics.Color.Transparent,
                )
                else -> ThemeColors.colorsOf()
            },
            leadingIcon = {
                if (customIcon != null) {
                    // Image height matches the text line plus the vertical padding on both sides
                    val imageHeight = with(LocalDensity.current) { 16.sp.toDp() } + verticalPadding * 2
                    // For example, at font scale 1.0 16 sp is 16 dp, so with the default 8 dp
                    // padding the image is 32 dp tall. A larger font scale makes it taller.
                    val imageModifier = Modifier.height(imageHeight)
                    AsyncImage(
                        model = customIcon,
                        modifier = if (iconAspectRatio != null) {
                            // With a ratio, the width follows the height: a ratio of 2.0 at a
                            // height of 32 dp gives 64 dp. Without a ratio, the width is left to
                            // AsyncImage.
                            imageModifier.aspectRatio(iconAspectRatio)
                        } else {
                            imageModifier
                        },
                        contentScale = ContentScale.FillHeight,
                        crossfade = false,
                    )
                }
            },
            trailingIcon = icon,
        )
    }
}
