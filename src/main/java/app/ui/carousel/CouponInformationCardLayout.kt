/*
 * Renders a coupon information card for the goods carousel as one tappable 62dp row drawn on a
 * DualArcShape background. The title and description are turned into styled text through the
 * htmlToAnnotatedString import, aliased here as highlightText. The two are stacked in a column
 * that takes the free width, and the plain nudging text closes the row. Null fields fall back to
 * empty strings, so a card with no text still keeps its full height.
 */
package app.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCarouselInformationCard
import app.ui.clickableThrottle
import app.insets.htmlToAnnotatedString as highlightText
import app.shape.DualArcShape
import app.ui2.AppTheme

/**
 * onClick goes through clickableThrottle with false as its first argument. It is applied to the
 * whole outer row, so a tap anywhere on the card triggers it. The caller's modifier is applied
 * before the fixed height.
 */
@Composable
fun CouponInformationCardLayout(
    informationCard: GoodsCarouselInformationCard,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The background is set before the padding, so the DualArcShape fill covers the full 62dp height
    // including the 5dp horizontal inset.
    Row(
        modifier = modifier
            .height(62.dp)
            .background(AppTheme.palette.cardBackground, DualArcShape(4.dp, 6.dp))
            .padding(horizontal = 5.dp)
            .fillMaxWidth()
            .clickableThrottle(false, onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets this row take all the width inside the outer 5dp inset, and it adds 12dp
        // on each side, so content starts 17dp (5 + 12) from the card edge.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighted children are measured after unweighted ones, so the nudging text gets its
            // width first and this column takes the rest. Its 12dp end padding plus the 12dp
            // spacedBy gap leaves 24dp before the nudging text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A single line with an ellipsis keeps long titles from growing past the fixed
                // 62dp height.
                Text(
                    text = informationCard.title.orEmpty().highlightText(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.headline5,
                )
                Text(
                    text = informationCard.description.orEmpty().highlightText(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.caption1,
                )
            }
            // The nudging text is not run through highlightText and has no maxLines, so a long
            // value can wrap and narrow the text column instead of being cut off.
            Text(
                text = informationCard.nudging.orEmpty(),
                style = AppTheme.typography.caption3,
                color = AppTheme.colors.grey500,
            )
        }
    }
}
