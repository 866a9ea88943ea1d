/*
 * Draws one goods entry as a row: a 68dp rounded image, a text column with name and price line,
 * then optional trailing content from the caller. Name and image come from goods.render.data when
 * present and fall back to goods.item. The selected flag swaps the price style and adds a label
 * above the name. A non-null onClick makes the whole row clickable through clickableThrottle.
 */
package app.goods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.callbacks2.AsyncImage
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography

import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem

@Composable
fun RenderGoodsItem(
    goods: LoggableGoodsItem<GoodsCore>,
    modifier: Modifier,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // The same name doubles as the image's content description, so both follow one fallback.
    val name = goods.render.data?.name ?: goods.item.name
    // Discount and price share this style, so selection restyles both together.
    val priceStyle = if (selected) AppTypography.subtitle2 else AppTypography.subtitle1

    Row(
        modifier = if (onClick != null) {
            modifier
                .fillMaxWidth()
                .clickableThrottle(false) { onClick() }
        } else {
            modifier.fillMaxWidth()
        },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = goods.render.data?.image?.url ?: goods.item.goodsImage,
            contentDescription = name,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(68.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.Grey100)
        )
        // weight(1f) gives the column the width left by the image and trailing content, so long
        // names ellipsize on one line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (selected) { AutoLinkLabel() }
            Text(
                text = name,
                style = AppTypography.goodsName,
                color = AppTheme.getSemanticColor().textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The discount is shown only when render data carries a rate.
                goods.render.data?.discountRate?.let { discountRate ->
                    Text(
                        text = discountRate,
                        style = priceStyle,
                        color = AppTheme.getSemanticColor().textDiscount
                    )
                }
                // Without render data the price is empty, since goods.item gives no price fallback
                // here.
                Text(
                    text = goods.render.data?.price ?: "",
                    style = priceStyle,
                    color = AppTheme.getSemanticColor().textPrimary
                )
            }
        }
        // Trailing content runs in the outer RowScope, after the text column.
        content?.invoke(this)
    }
}
