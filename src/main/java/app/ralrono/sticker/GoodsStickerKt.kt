/*
 * Renders a story's goods sticker in one of two layouts, chosen by the view type's ordinal: 0
 * gives a compact bag label and 1 gives an image card. GoodsStickerItem chooses both the layout
 * and its data. When the sticker has no goods, it shows an unlisted variant with fixed text.
 * Otherwise it reads the name, price, discount and image from the render data, falling back to the
 * item's own name and image. Closed goods show their closed reason, either over a dimmed card
 * image or as a trailing caption on the label. All four layouts share a 250dp width, an 8dp
 * sticker shadow and an 8dp rounded clip.
 */
@file:JvmName("GoodsStickerKt")

package app.ralrono.sticker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import com.garlatec.android.R

import app.ui2.AppTheme

import app.callbacks2.AsyncImage

/**
 * Branches on ordinal instead of the enum constants, so reordering the view type's constants
 * changes which layout appears. Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
 */
@Composable
fun GoodsStickerItem(
    sticker: StickerContent.Goods,
    modifier: Modifier,
) {
    val goods = sticker.goods
    val viewType = sticker.viewType
    if (goods == null) {
        // Without goods, show the unlisted variant: ordinal 0 is the label style, 1 the card style
        when (viewType.ordinal) {
            0 -> UnlistedGoodsBagLabel(modifier)
            1 -> UnlistedGoodsPlaceholder(modifier)
            else -> throw NoWhenBranchMatchedException()
        }
        // Returning here keeps the listed-goods code below from running with null goods.
        return
    }
    // render.data may be null, and then every field falls back: the name to item.name, the image
    // to item.goodsImage and the price to an empty string. The discount and the closed reason stay
    // null, so their texts are left out.
    val data = goods.render.data
    val name = data?.name ?: goods.item.name
    val closedReason = data?.closedReason
    when (viewType.ordinal) {
        // The label layout shows only the name and the closed reason, so price and image are never
        // read on this branch.
        0 -> ClosedGoodsLabel(name, closedReason, modifier)

        1 -> {
            // An empty price is still passed on, so the card composes an empty price Text instead
            // of dropping it.
            val price = data?.price ?: ""
            val discountRate = data?.discountRate
            val imageUrl = data?.image?.url ?: goods.item.goodsImage
            GoodsStickerCard(name, price, discountRate, imageUrl, closedReason, modifier)
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Draws a 250 by 66dp translucent dark card with a 66dp-wide image on the left and a weighted
 * column of name and price filling the rest of the row.
 */
@Composable
fun GoodsStickerCard(
    name: String,
    price: String,
    discountRate: String?,
    imageUrl: String?,
    closedReason: String?,
    modifier: Modifier,
) {
    // Because clip comes after stickerShadow, only the modifiers after it, such as the 70% black
    // background, are clipped to the rounded corners.
    Row(
        modifier = modifier
            .width(250.dp)
            .height(66.dp)
            .stickerShadow(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black.copy(alpha = 0.7f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.fillMaxHeight().width(66.dp)) {
            // Crop scales the image until it fills the 66dp box and cuts off whatever overflows.
            AsyncImage(imageUrl, Modifier.fillMaxSize(), contentDescription = name, contentScale = ContentScale.Crop, animation = false)
            if (closedReason != null) {
                // Dim the image and show why the goods are closed
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        closedReason,
                        color = AppTheme.colors.textOnDim,
                        style = AppTheme.typography.cardCaption,
                    )
                }
            }
        }
        // With weight(1f), the column takes all the width left after the 66dp image, and the 12dp
        // padding is applied inside that share.
        Column(
            modifier = Modifier.weight(1f).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // On one line with an ellipsis, a long name is cut short instead of growing the
            // fixed-height card.
            Text(
                name,
                color = AppTheme.colors.textOnDim,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.cardTitle,
            )
            // The discount goes before the price with 2dp between them, and it is omitted entirely
            // when discountRate is null.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                if (discountRate != null) {
                    Text(
                        discountRate,
                        color = AppTheme.colors.discount,
                        style = AppTheme.typography.cardPrice,
                    )
                }
                Text(
                    price,
                    color = AppTheme.colors.textOnDim,
                    style = AppTheme.typography.cardPrice,
                )
            }
        }
    }
}

/**
 * Uses the same frame as GoodsStickerCard, but shows a bundled image and fixed text in place of
 * any goods data.
 */
@Composable
fun UnlistedGoodsPlaceholder(modifier: Modifier) {
    Row(
        modifier = modifier
            .width(250.dp)
            .height(66.dp)
            .stickerShadow(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black.copy(alpha = 0.7f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.fillMaxHeight().width(66.dp)) {
            Image(
                painter = painterResource(R.drawable.img_story_goods_unlisted),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // This empty overlay dims the image the same way a closed card does, but it carries no
            // caption.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
        Text(
            "\ud604\uc7ac \ud310\ub9e4\ud558\uc9c0 \uc54a\ub294 \uc0c1\ud488",
            Modifier.weight(1f).padding(12.dp),
            color = AppTheme.colors.textOnDim,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.cardTitle,
        )
    }
}

/**
 * Unlike the card, the label's height comes from its content and padding. It shows a bag icon,
 * then the name taking the remaining width, then the closed reason if there is one.
 */
@Composable
fun ClosedGoodsLabel(
    name: String,
    closedReason: String?,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .width(250.dp)
            .stickerShadow(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.labelBackground)
            .padding(start = 12.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_story_goods_bag),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colors.labelContent,
        )
        Text(
            name,
            Modifier.weight(1f),
            color = AppTheme.colors.labelContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.labelText,
        )
        // The closed reason has no weight and stays on one line. A Row measures it before the
        // weighted name, so the name is the part that shrinks and ellipsizes.
        if (closedReason != null) {
            Text(
                closedReason,
                color = AppTheme.colors.labelCaption,
                maxLines = 1,
                style = AppTheme.typography.labelText,
            )
        }
    }
}

/**
 * Uses the same label frame as ClosedGoodsLabel, with fixed text in the hint colour in place of
 * the name and no closed reason.
 */
@Composable
fun UnlistedGoodsBagLabel(modifier: Modifier) {
    Row(
        modifier = modifier
            .width(250.dp)
            .stickerShadow(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppTheme.colors.labelBackground)
            .padding(start = 12.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_story_goods_bag),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AppTheme.colors.labelContent,
        )
        Text(
            "\ud604\uc7ac \ud310\ub9e4\ud558\uc9c0 \uc54a\ub294 \uc0c1\ud488",
            Modifier.weight(1f),
            color = AppTheme.colors.labelHint,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.labelText,
        )
    }
}
