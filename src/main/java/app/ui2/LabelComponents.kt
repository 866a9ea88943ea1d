/*
 * Draws a compact single-line label with optional icon, styled from a style and color pair.
 * StyledLabel resolves content, background and optional border colors, then hands them to
 * CaptionLabel, which puts the ellipsized text into ContentBox. ContentBox builds the clip, click,
 * background, border and padding chain and places one icon before or after the content. Both
 * styledLabel entry points default the style to Secondary and forward everything else unchanged to
 * StyledLabel.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle

@Composable
fun StyledLabel(
    text: String,
    size: LabelSize,
    color: LabelColor,
    type: LabelStyle,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    icon: IconResources? = null,
) {
    // Primary ignores the color and always uses white content; other styles choose by color, and
    // only Grey differs between Outline and the rest, so Outline with Grey gives
    // labelGreyOutlineContent while Secondary with Grey gives labelGreyContent.
    val labelContentColor = when (type) {
        LabelStyle.Primary -> AppTheme.colors.white
        else -> when (color) {
            LabelColor.Grey ->
                if (type == LabelStyle.Outline) AppTheme.colors.labelGreyOutlineContent
                else AppTheme.colors.labelGreyContent
            LabelColor.Blue -> AppTheme.colors.labelBlueContent
            LabelColor.Pink -> AppTheme.colors.labelPinkContent
            LabelColor.Slate -> AppTheme.colors.labelSlateContent
        }
    }

    // For Outline, Blue, Pink and Slate take fixed AppColors values instead of theme colors, while
    // Grey stays themed; every style other than Primary and Outline uses the theme background
    // table.
    val labelBgColor = when (type) {
        LabelStyle.Primary -> AppTheme.colors.labelPrimaryBackground
        LabelStyle.Outline -> when (color) {
            LabelColor.Grey -> AppTheme.colors.labelGreyOutlineBackground
            LabelColor.Blue -> AppColors.Blue700
            LabelColor.Pink -> AppColors.Red700
            LabelColor.Slate -> AppColors.Indigo700
        }
        else -> when (color) {
            LabelColor.Grey -> AppTheme.colors.labelGreyBackground
            LabelColor.Blue -> AppTheme.colors.labelBlueBackground
            LabelColor.Pink -> AppTheme.colors.labelPinkBackground
            LabelColor.Slate -> AppTheme.colors.labelSlateBackground
        }
    }

    // only outlined labels get a border
    val labelBorderColor: Color? =
        if (type == LabelStyle.Outline) {
            // Slate is the only border taken from AppColors rather than the theme.
            when (color) {
                LabelColor.Grey -> AppTheme.colors.labelGreyBorder
                LabelColor.Blue -> AppTheme.colors.labelBlueBorder
                LabelColor.Pink -> AppTheme.colors.labelPinkBorder
                LabelColor.Slate -> AppColors.SlateBorder
            }
        } else null

    /** custom label should only contain a text **/
    CaptionLabel(
        text = text,
        size = size,
        contentColor = labelContentColor,
        bgColor = labelBgColor,
        labelBorderColor = labelBorderColor,
        modifier = modifier,
        onClick = onClick,
        icon = icon,
    )
}

/**
 * Takes already resolved colors, so callers can bypass the style tables of StyledLabel.
 */
@Composable
fun CaptionLabel(
    text: String,
    size: LabelSize,
    contentColor: Color,
    bgColor: Color,
    labelBorderColor: Color?,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    icon: IconResources? = null,
) {
    // The same contentColor goes to ContentBox for icon tint and to the Text below, keeping icon
    // and text the same color.
    ContentBox(
        size = size,
        contentColor = contentColor,
        bgColor = bgColor,
        labelBorderColor = labelBorderColor,
        modifier = modifier,
        onClick = onClick,
        icon = icon,
    ) {
        // One line with ellipsis means long text is cut off instead of making the label taller.
        Text(
            text = text,
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = size.textStyle,
        )
    }
}

/**
 * The modifier order matters: clip comes first so the click indication and the rectangular
 * background are cut to the shape, the border is drawn over the background, and padding comes last
 * so the clickable area includes it.
 */
@Composable
fun ContentBox(
    size: LabelSize,
    contentColor: Color,
    bgColor: Color,
    labelBorderColor: Color?,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    icon: IconResources? = null,
    content: @Composable () -> Unit
) {
    // def modifier
    val def = modifier
        .clip(size.shape)
        .let {
            // Without onClick no click modifier is added, so the label has no click handling.
            if (onClick != null) {
                // Remembered with onClick as key, so the same suspend wrapper is kept across
                // recompositions until a different onClick is passed.
                val throttledClick: suspend () -> Unit = remember(onClick) { { onClick() } }
                it.clickableThrottle(true, throttledClick)
            } else it
        }
        .background(bgColor, RectangleShape)
        .let {
            // The border uses the same shape as the clip, so it follows the rounded outline at
            // 1dp.
            if (labelBorderColor != null) {
                it.border(1.dp, labelBorderColor, size.shape)
            } else it
        }
        .padding(
            start = size.horizontalPadding,
            top = size.topPadding,
            end = size.horizontalPadding,
            bottom = size.bottomPadding,
        )

    // layout
    Box(
        modifier = def,
    ) {
        // Icon and content sit centered in the box with a 2dp gap between them.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // leading icon
            if (icon != null && icon.placement == IconResources.IconPlacement.LEFT) {
                // A null description leaves the icon out for accessibility services; only the text
                // is announced.
                Icon(
                    painter = painterResource(icon.resId),
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize),
                    tint = contentColor
                )
            }

            // content
            content()

            // trailing icon
            if (icon != null && icon.placement != IconResources.IconPlacement.LEFT) {
                // Any placement other than LEFT lands here, so a non-null icon is drawn exactly
                // once, either before or after the content.
                Icon(
                    painter = painterResource(icon.resId),
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize),
                    tint = contentColor
                )
            }
        }
    }
}

/**
 * [StyledLabel] with the tinted style unless another is given.
 */
@Composable
fun styledLabel(
    text: String,
    size: LabelSize,
    color: LabelColor,
    style: LabelStyle = LabelStyle.Secondary,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    icon: IconResources? = null,
) = StyledLabel(text, size, color, style, modifier, onClick, icon)

/**
 * The labels of this file, called as `LabelComponents.styledLabel(...)`.
 */
object LabelComponents {
    // Same defaults and forwarding as the top-level styledLabel, so both calls render the same
    // label.
    @Composable
    fun styledLabel(
        text: String,
        size: LabelSize,
        color: LabelColor,
        style: LabelStyle = LabelStyle.Secondary,
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        icon: IconResources? = null,
    ) = StyledLabel(text, size, color, style, modifier, onClick, icon)
}
