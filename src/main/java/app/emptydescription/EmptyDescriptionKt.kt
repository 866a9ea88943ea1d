/*
 * Renders an empty-state sheet from an EmptyStateContract. The item supplies the title, image,
 * description and optional button. The item's render settings override the layout sizes, and each
 * one falls back to a fixed default when it is missing. Button clicks go to the contract's
 * onItemClick.
 */
package app.emptydescription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonColors
import app.button.ButtonColors2
import app.coupon.state2.EmptyStateContract
import app.callbacks2.AsyncImage
import app.insets.toColorOrNull
import app.ui.button.PrimaryButtonStyle
import app.ui2.TitledSheet

@Composable
fun EmptyDescriptionLayout(
    state: EmptyStateContract,
    modifier: Modifier = Modifier,
) {
    // Read once so every size below falls back to its default when render is null. For example, no
    // render gives a 64 dp image, spacings of 8, 8 and 24, and a 240-wide button.
    val render = state.item.render
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitledSheet(
            title = state.item.title,
            icon = {
                AsyncImage(
                    model = state.item.image,
                    modifier = Modifier.size((render?.imageSize ?: 64).dp),
                )
            },
            description = state.item.description,
            buttonText = state.item.button?.title,
            buttonColor =
                state.item.button?.let {
                    val colorHex = it.backgroundColor
                    val textColorHex = it.textColor
                    // Custom colors apply only when the button has a background hex that
                    // toColorOrNull parses. A missing or unparseable background yields PINK even
                    // if textColor is set, while an unparseable textColor just passes null.
                    colorHex?.let { hex ->
                        hex.toColorOrNull()?.let { buttonColor ->
                            ButtonColors(
                                buttonColor = buttonColor,
                                textColor = textColorHex?.let { it2 -> it2.toColorOrNull() },
                            )
                        }
                    }
                } ?: ButtonColors2.PINK,
            onClick = state::onItemClick,
            imageTitleSpacing = render?.imageTitleSpacing?.toFloat() ?: 8f,
            titleDescriptionSpacing = render?.titleDescriptionSpacing?.toFloat() ?: 8f,
            descriptionButtonSpacing = render?.descriptionButtonSpacing?.toFloat() ?: 24f,
            buttonWidth = render?.buttonWidth?.toFloat() ?: 240f,
            buttonHeight = render?.buttonHeight?.toFloat() ?: PrimaryButtonStyle.Medium.height,
        )
    }
}
