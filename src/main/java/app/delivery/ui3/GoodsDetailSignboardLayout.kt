/*
 * Draws a seller signboard on a goods detail screen in one of two forms. The full form is a 62dp
 * tappable row: a circular seller image, a text block and a chevron. The compact form is a header
 * row whose content is chosen from the store category icon and the isGarneRix flag. The full row
 * hands its text to TripleTextContent, which puts the name and a blue outlined chip on one line
 * and a market caption below them. Colors and typography come from AppTheme, and every tap goes
 * through clickableThrottle to the lambdas the caller supplies.
 */
package app.delivery.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.LabelColor
import app.ui2.LabelComponents
import app.ui2.LabelSize
import app.ui2.LabelStyle
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsDetailSignboard
import com.garlatec.android.R

/**
 * The whole row is one click target. The text column takes the leftover width through weight(1f),
 * so the 36dp image and the 16dp chevron keep their sizes and the chevron stays at the right edge.
 */
@Composable
internal fun GoodsDetailSignboardLayout(
    signboard: GoodsDetailSignboard,
    onClickSignboard: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same shape is used for both clip and border, so the 1dp border follows the circle
    // instead of a square.
    val imageShape = CircleShape
    val semanticColor = AppTheme.semanticColor
    Row(
        modifier = modifier
            .height(62.dp)
            .clickableThrottle(true, onClickSignboard)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 왼쪽 판매처 사진
        AsyncImage(
            model = signboard.image,
            modifier = Modifier.size(36.dp)
                .clip(imageShape)
                .border(1.dp, AppTheme.colors.imageBackground, imageShape)
        )
        // The caption always carries the fixed prefix, so it is never empty here. The caption line
        // is therefore always drawn, even when marketName is empty.
        TripleTextContent(
            title = signboard.name,
            subtitle = signboard.chip,
            caption = "판매 마켓: ${signboard.marketName}",
            modifier = Modifier.weight(1f),
        )
        // 오른쪽 화살표 아이콘
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = semanticColor.textSecondary
        )
    }
}

/**
 * Shows a title row and an optional caption line in a column with 6dp spacing. The modifier from
 * the caller carries the row weight that decides how wide the column is.
 */
@Composable
private fun TripleTextContent(
    title: String,
    subtitle: String,
    caption: String,
    modifier: Modifier,
) {
    val semanticColor = AppTheme.semanticColor
    val typography = AppTheme.typography
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start // 내부 정렬
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f), // 한 줄 가로 배치
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f, fill = false), a short title takes only its own width, so the chip
            // sits right after it. A long title shrinks and ends in an ellipsis instead of pushing
            // the chip out.
            Text(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                color = semanticColor.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.body1
            )
            // The chip has no weight, so the Row measures it first at full size. Only the title
            // gives up space when the line is too narrow.
            LabelComponents.styledLabel(
                text = subtitle,
                size = LabelSize.default,
                color = LabelColor.Blue,
                style = LabelStyle.Outline
            )
        }
        // When the caption is left out, no 6dp gap is added below the title row, because spacedBy
        // only puts space between children that are there.
        if (caption.isNotEmpty()) {
            Text(
                text = caption,
                modifier = Modifier.fillMaxWidth(1f),
                color = semanticColor.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption1
            )
        }
    }
}

/**
 * Shows one of three compact header rows, picked by storeCategoryIcon and isGarneRix. onRetry may
 * be null and is passed unchanged as the click handler of the live marker.
 */
@Composable
internal fun GoodsDetailSignboardSimpleLayout(
    signboard: GoodsDetailSignboard,
    storeCategoryIcon: GoodsDetail.StoreCategoryIcon?,
    isGarneRix: Boolean,
    onClickSignboard: () -> Unit,
    onClickStoreCategoryIcon: () -> Unit,
    modifier: Modifier = Modifier,
    isLive: Boolean,
    onRetry: (() -> Unit)?
) {
    val semanticColor = AppTheme.semanticColor
    val typography = AppTheme.typography

    // The Box fills the width, but none of the rows fills it, so each row keeps its content width
    // and is pinned to the top start.
    Box(
        modifier = modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.TopStart
    ) {
        // Branch order is a priority: when a category icon is present it wins and isGarneRix
        // is ignored. The live marker appears only in the first two branches, never in the plain
        // one.
        if (storeCategoryIcon != null) {
            // This row itself does not react to taps. The icon and the name each have their own
            // click target, so a tap on the chevron or the padding does nothing.
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 5.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The modifier starts from the icon's click handler and gains a size only on each
                // axis that has a value. If width or height is missing, the image measures that
                // axis itself.
                var iconModifier = Modifier.clickableThrottle(false, onClickStoreCategoryIcon)

                storeCategoryIcon.imageWidth?.let {
                    // The width is converted with toInt() and used directly as a dp count, so a
                    // width of 40 gives 40.dp.
                    iconModifier = iconModifier.width(it.toInt().dp)
                }

                storeCategoryIcon.imageHeight?.let {
                    iconModifier = iconModifier.height(it.toInt().dp)
                }

                AsyncImage(
                    model = storeCategoryIcon.imageUrl,
                    modifier = iconModifier
                )
                // In this branch the chevron sits between the category icon and the name. In the
                // other two branches it comes last.
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = semanticColor.textSecondary
                )
                // The name is a separate tap target from the icon. With fill = false it takes only
                // its own width and ends in an ellipsis when the row runs out of space.
                Text(
                    text = signboard.name,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .clickableThrottle(false, onClickSignboard),
                    color = semanticColor.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.subtitle1
                )
                // The live marker comes after the name, and its click handler is onRetry.
                if (isLive) {
                    GoodsDetailGarneRixLiveText(
                        onClick = onRetry
                    )
                }
            }
        } else if (isGarneRix) {
            // Here the whole row, padding included, is one tap target for the signboard. The chip
            // comes before the name, and the name uses the secondary text color.
            Row(
                modifier = Modifier
                    .clickableThrottle(true, onClickSignboard)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 5.dp,
                        bottom = 12.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelComponents.styledLabel(
                    text = signboard.chip,
                    size = LabelSize.default,
                    color = LabelColor.Blue,
                    style = LabelStyle.Outline
                )
                Text(
                    text = signboard.name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = semanticColor.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography.subtitle1
                )
                // The live marker is placed between the name and the chevron, so it stays in view
                // while the name is cut off with an ellipsis.
                if (isLive) {
                    GoodsDetailGarneRixLiveText(
                        onClick = onRetry
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = semanticColor.textSecondary
                )
            }
        } else {
            // In this last branch there is no chip and no live marker. The whole row is still one
            // tap target for the signboard.
            Row(
                modifier = Modifier
                    .clickableThrottle(true, onClickSignboard)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 5.dp,
                        bottom = 12.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This name has no maxLines, overflow or weight, so a long name wraps onto more
                // lines instead of ending in an ellipsis.
                Text(
                    text = signboard.name,
                    color = semanticColor.textSecondary,
                    style = typography.subtitle1
                )
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = semanticColor.textSecondary
                )
            }
        }
    }
}
