/*
 * Draws a tappable icon tile in two sizes. Each tile is a 64dp-wide column with an image above a
 * centred name that is cut off with an ellipsis. Each size has an overload taking IconState, which
 * reads image, name, badge and styling from state.item and sends taps to state.onClicked; a
 * missing representative image becomes an empty string. The other overload takes raw values and
 * does the layout. The medium tile clips its image to a shape, with an optional border, an offset
 * badge and a tag label, while the small tile shows a smaller image, a one-line name and a badge
 * with no offset.
 */
package app.iconlist

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.component.item.Icon
import com.meltatec.feature.ably.domain.dto.component.item.IconTag
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.StyledLabel
import app.ui2.LabelColor
import app.ui2.LabelSize
import app.ui2.LabelStyle
import app.insets.toColorOrNull
import app.callbacks2.AsyncImage
import app.icon2.IconState

object IconView {
    /**
     * maxLines defaults to two lines of name text, and the bound reference state::onClicked means
     * every tap goes to the state object.
     */
    @Composable
    fun Medium(
        state: IconState,
        modifier: Modifier = Modifier,
        maxLines: Int = 2,
    ): Unit = Medium(
        image = state.item.representativeImage ?: "",
        name = state.item.name,
        modifier = modifier,
        badgeImage = state.item.badge?.image,
        radius = state.item.imageRadius,
        tag = state.item.tag,
        borderWidth = state.item.imageBorderWidth,
        borderColor = state.item.imageBorderColor,
        maxLines = maxLines,
        onClick = state::onClicked
    )

    /**
     * Null styling arguments fall back to defaults: a circle shape, no border and no tag label.
     */
    @Composable
    fun Medium(
        image: String,
        name: String,
        modifier: Modifier,
        badgeImage: String?,
        radius: Icon.ImageRadius?,
        tag: IconTag?,
        borderWidth: Double?,
        borderColor: String?,
        maxLines: Int,
        onClick: () -> Unit
    ) {
        // The top padding comes before clickableThrottle in the chain, so the 4dp gap above the
        // tile is outside the clickable area, unlike Small, where the padding sits inside it.
        Column(
            modifier = modifier
                .padding(top = 4.dp)
                .width(64.dp)
                .clickableThrottle(false, onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image box is fixed at 56dp, and the badge and tag label are aligned against its
            // corners and bottom edge.
            Box(modifier = Modifier.size(56.dp)) {
                // A null radius gets the same circle shape as CIRCLE.
                val shape = when (radius) {
                    Icon.ImageRadius.ROUNDED_RECTANGLE -> RoundedCornerShape(16.dp)
                    Icon.ImageRadius.CIRCLE -> CircleShape
                    null -> CircleShape
                }
                // Clip and border use the same shape, so the border follows the rounded or
                // circular outline instead of a square.
                val additionalModifier = Modifier
                    .fillMaxSize()
                    .clip(shape)
                    .then(
                        if (borderWidth != null && borderWidth > 0) {
                            Modifier
                                .border(
                                    width = borderWidth.toFloat().dp,
                                    color = borderColor?.toColorOrNull() ?: AppTheme.colors.borderDefaultColor,
                                    shape = shape,
                                )
                        } else {
                            Modifier
                        }
                    )

                AsyncImage(
                    model = image,
                    modifier = Modifier.then(additionalModifier)
                )

                // The badge is emitted after the main image, so it draws on top of it.
                if (badgeImage != null) {
                    AsyncImage(
                        model = badgeImage,
                        // Badge sits on the top-end corner, shifted partly outside the icon
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .graphicsLayer {
                                // Here size is the badge's own drawn size, so a 20px badge moves
                                // 5px right and 5px up. Because this is a graphics-layer
                                // translation, it does not change layout.
                                translationX = size.width / 4f
                                translationY = -size.height / 4f
                            },
                        contentScale = ContentScale.None
                    )
                }

                // Empty tag text is treated like no tag, so an empty label is never drawn.
                val tagText = tag?.text?.takeIf { it.isNotEmpty() }
                if (tagText != null) {
                    // A null colour falls back to Blue, and below, a null type falls back to
                    // Secondary.
                    val labelColor = when (tag?.color) {
                        IconTag.Color.GREY -> LabelColor.Grey
                        IconTag.Color.PINK -> LabelColor.Pink
                        IconTag.Color.SLATE -> LabelColor.Slate
                        IconTag.Color.BLUE -> LabelColor.Blue
                        null -> LabelColor.Blue
                    }
                    val labelStyle = when (tag?.type) {
                        IconTag.Type.OUTLINE -> LabelStyle.Outline
                        IconTag.Type.PRIMARY -> LabelStyle.Primary
                        IconTag.Type.SECONDARY -> LabelStyle.Secondary
                        null -> LabelStyle.Secondary
                    }
                    // The label is centred at the bottom and sized to its text. It is pushed 4dp
                    // down so it overlaps the image's lower edge.
                    StyledLabel(
                        tagText,
                        LabelSize.Small,
                        labelColor,
                        labelStyle,
                        Modifier
                            .align(Alignment.BottomCenter)
                            .wrapContentWidth()
                            .offset(y = 4.dp)
                    )
                }
            }

            // The name spans the column's 64dp width and is cut off with an ellipsis after
            // maxLines lines.
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = AppTheme.typography.labelStyle
            )
        }
    }

    /**
     * The small overload reads no radius, tag or border values from the item.
     */
    @Composable
    fun Small(
        state: IconState,
        modifier: Modifier = Modifier,
    ): Unit = Small(
        image = state.item.representativeImage ?: "",
        name = state.item.name,
        modifier = modifier,
        badgeImage = state.item.badge?.image,
        onClick = state::onClicked
    )

    @Composable
    fun Small(
        image: String,
        name: String,
        modifier: Modifier,
        badgeImage: String?,
        onClick: () -> Unit
    ) {
        // The outer Box lets the badge be placed against the whole tile, overlapping the column,
        // rather than inside it.
        Box {
            Column(
                modifier = modifier
                    .width(64.dp)
                    .clickableThrottle(false, onClick)
                    .padding(top = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // size(34.dp) fixes the constraints first, so fillMaxSize can only fill those same
                // 34dp.
                AsyncImage(
                    model = image,
                    modifier = Modifier
                        .size(34.dp)
                        .fillMaxSize()
                )

                Box(contentAlignment = Alignment.Center) {
                    // The small tile always limits the name to one line.
                    Text(
                        text = name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.labelStyle
                    )
                }
            }

            // The badge aligns to the top-end corner of the whole tile, including the name area,
            // and keeps its own unscaled size with no offset.
            if (badgeImage != null) {
                AsyncImage(
                    model = badgeImage,
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentScale = ContentScale.None
                )
            }
        }
    }
}
