/*
 * Shows the goods name from the first-rendering data in the goods-name style, up to four lines
 * with an ellipsis. A null rendering or a null name shows empty text.
 */
package app.delivery.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.AppColors
import app.ui2.AppTypography
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering

@Composable
fun GoodsPriceInfoContent(firstRendering: GoodsFirstRendering?) {
    Text(
        text = firstRendering?.goodsName ?: "",
        style = AppTypography.goodsName,
        color = AppColors.goodsName,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
    )
}
