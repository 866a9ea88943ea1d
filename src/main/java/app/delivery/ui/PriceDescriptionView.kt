/*
 * Shows a one-line price note as an optional 16dp icon followed by optional text, with colours
 * that switch when the note is drawn as an overlay component.
 */
package app.delivery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colorutil.parseHex
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.callbacks2.AsyncImage

@Composable
fun PriceDescriptionContent(
    description: SelreNoPriceDescription,
    isOverlayComponent: Boolean,
) {
    // When both icon and text are missing nothing is emitted, not even an empty Row.
    if (description.iconUrl == null && description.text == null) {
        return
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        description.iconUrl?.let { iconUrl ->
            AsyncImage(
                model = iconUrl,
                modifier = Modifier.size(16.dp),
                colorFilter = if (isOverlayComponent) {
                    // On overlays the icon is tinted with the parsed nudgeTextColor using SrcIn,
                    // which keeps the icon's shape but replaces its colour; with no nudge colour,
                    // or when not an overlay, the image keeps its own colours.
                    description.nudgeTextColor?.let { nudgeTextColor ->
                        ColorFilter.tint(Color.parseHex(nudgeTextColor), BlendMode.SrcIn)
                    }
                } else null
            )
        }

        description.text?.let {
            // The text colour depends only on the overlay flag; nudgeTextColor never affects the
            // text, only the icon.
            val textColor = if (isOverlayComponent) {
                AppColors.OverlayText.copy(alpha = 0.5f)
            } else {
                AppTheme.getSemanticColor().descriptionText
            }

            Text(
                text = it,
                style = AppTypography.priceDescription,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
