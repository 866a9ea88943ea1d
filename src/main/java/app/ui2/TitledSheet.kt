/*
 * Lays out a centered sheet of an icon slot, a title, an optional subtitle and an optional primary
 * button. Three public entry points share one layout: titledSheet and TitledSheet only translate
 * their arguments and forward them to iconTitledSheet, which does all the drawing. Title and
 * subtitle both pass through HtmlSpanConverter into annotated strings and are capped at two lines
 * with an ellipsis. Three gaps are tunable: spacing1 under the icon, spacing2 between title and
 * subtitle, and spacing3 above the button.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.ButtonColors2
import app.insets.HtmlSpanConverter
import ui.button.ButtonColors
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle

/**
 * Passes iconResId, which may be null, to IconBadge2 and calls what that returns as the icon slot.
 * Every other argument is forwarded unchanged, and the defaults equal iconTitledSheet's, so
 * leaving one out gives the same result either way.
 */
@Composable
fun titledSheet(
    title: String,
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    subtitle: String? = null,
    buttonText: String? = null,
    buttonColors: ButtonColors = ButtonColors2.PINK,
    onButtonClick: (() -> Unit)? = null,
    spacing1: Float = 8f,
    spacing2: Float = 8f,
    spacing3: Float = 24f,
    buttonWidth: Float = 240f,
    buttonHeight: Float = PrimaryButtonStyle.Medium.height,
) = iconTitledSheet(
    modifier = modifier,
    icon = { IconBadge2(iconResId)() },
    title = title,
    subtitle = subtitle,
    buttonText = buttonText,
    buttonColors = buttonColors,
    onButtonClick = onButtonClick,
    spacing1 = spacing1,
    spacing2 = spacing2,
    spacing3 = spacing3,
    buttonWidth = buttonWidth,
    buttonHeight = buttonHeight
)

/**
 * 아이콘 + 제목 + 부제목 + 버튼 Sheet
 */
@Composable
fun iconTitledSheet(
    title: String,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    buttonText: String? = null,
    buttonColors: ButtonColors = ButtonColors2.PINK,
    onButtonClick: (() -> Unit)? = null,
    spacing1: Float = 8f,
    spacing2: Float = 8f,
    spacing3: Float = 24f,
    buttonWidth: Float = 240f,
    buttonHeight: Float = PrimaryButtonStyle.Medium.height
) {
    // spacedBy only adds space between children, so with a null buttonText the outer column has
    // one child and spacing3 adds nothing; with the defaults the button sits 24 dp below the text
    // block.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spacing3.dp)
    ) {
        // This block is fixed at 240 dp wide whatever buttonWidth is, so title and subtitle wrap
        // and ellipsize against 240 dp. spacing1, 8 dp by default, separates the icon from the
        // text group.
        Column(
            modifier = Modifier.width(240.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(spacing1.dp)
        ) {
            // icon
            icon()

            // Nesting title and subtitle in their own column lets spacing2 apply only between
            // those two, independent of the icon gap.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(spacing2.dp)
            ) {
                // 제목
                Text(
                    modifier = Modifier,
                    text = HtmlSpanConverter.htmlToAnnotatedString(title),
                    color = AppTheme.getSemanticColor().titleText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.subtitle1,
                )

                // A null subtitle leaves the title alone here, so spacing2 adds no gap; an empty
                // string is not null and still renders a Text with the gap above it.
                if (subtitle != null) {
                    // 부제목
                    Text(
                        modifier = Modifier,
                        text = HtmlSpanConverter.htmlToAnnotatedString(subtitle),
                        color = AppTheme.getSemanticColor().subtitleText,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.subtitle2,
                    )
                }
            }
        }

        // The button is shown only for a non-null buttonText. A null onButtonClick still shows the
        // button, but tapping it does nothing.
        if (buttonText != null) {
            // copy replaces only the height of the Medium style and keeps its other settings. The
            // width comes from buttonWidth, whose 240 dp default matches the text block above.
            PrimaryButton(
                modifier = Modifier.width(buttonWidth.dp),
                text = buttonText,
                style = PrimaryButtonStyle.Medium.copy(height = buttonHeight),
                color = buttonColors,
                onClick = { onButtonClick?.invoke() },
            )
        }
    }
}

/**
 * [iconTitledSheet] under the names the empty-state screens use: [description] below the title,
 * and the three gaps named after what they separate.
 */
@Composable
fun TitledSheet(
    title: String,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    buttonText: String? = null,
    buttonColor: ButtonColors = ButtonColors2.PINK,
    onClick: (() -> Unit)? = null,
    imageTitleSpacing: Float = 8f,
    titleDescriptionSpacing: Float = 8f,
    descriptionButtonSpacing: Float = 24f,
    buttonWidth: Float = 240f,
    buttonHeight: Float = PrimaryButtonStyle.Medium.height,
) = iconTitledSheet(
    title = title,
    icon = icon,
    modifier = modifier,
    subtitle = description,
    buttonText = buttonText,
    buttonColors = buttonColor,
    onButtonClick = onClick,
    spacing1 = imageTitleSpacing,
    spacing2 = titleDescriptionSpacing,
    spacing3 = descriptionButtonSpacing,
    buttonWidth = buttonWidth,
    buttonHeight = buttonHeight,
)
