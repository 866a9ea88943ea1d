/*
 * Renders a horizontal product description card: a fixed-size image on the left and, to its right,
 * a badge, a one-line name, an optional discount rate beside the price, and a buyer count. Both
 * the item and the discount switch come from Compose state objects that are read inside invoke, so
 * a write to either one elsewhere makes the card recompose with the new values.
 */
package app.flipcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem

import app.ui2.AppTheme

import app.callbacks2.AsyncImage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Holds state objects rather than plain values, so each recomposition reads whatever item and
 * discount flag are current.
 */
class FlipDescriptionCardContent(
    private val itemState: MutableState<LoggableItem<FlipDescriptionCard>>,
    private val discountVisible: State<Boolean>
) {
    /**
     * As an operator, an instance is called like a composable function, e.g. content().
     */
    @Composable
    operator fun invoke() {
        // Reading itemState.value here subscribes this composition to item changes.
        val item = itemState.value.item
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 상품 이미지
            AsyncImage(
                model = item.image,
                contentDescription = null,
                modifier =
                    Modifier.width(70.dp)
                        .height(83.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            AppTheme.getSemanticColor().backgroundSecondary,
                            RectangleShape
                        )
            )

            // weight(1f) gives the text column all the row width left after the 70dp image and the
            // 12dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 배지
                Box(
                    modifier =
                        Modifier.clip(RoundedCornerShape(10.dp))
                            .background(AppTheme.colors.Navy900, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The Box has no size of its own, so the navy rounded pill wraps this text
                    // plus its 8dp side padding.
                    Text(
                        text = item.badgeDescription,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = AppTheme.colors.White,
                        style = AppTheme.typography.caption1
                    )
                }

                // 상품명
                Text(
                    text = item.name,
                    color = AppTheme.getSemanticColor().textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body2
                )

                // Price row: the discount rate (when shown) and the price sit side by side with a
                // 4dp gap.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // When false, only the price is drawn, and spacedBy leaves no empty gap for
                    // the missing text; a rate of 30 shows as "30%". The price uses the default
                    // locale's grouping, so 12900 shows as "12,900" in comma locales. The buyer
                    // count works the same way, so 1234 shows as "1,234명 구매중". A "%,d" pattern
                    // needs an integral value, or format throws.
                    if (discountVisible.value) {
                        // 할인율
                        Text(
                            text = "${item.discountRate}%",
                            color = AppTheme.getSemanticColor().textAccent,
                            style = AppTheme.typography.subtitle1
                        )
                    }

                    // 가격
                    Text(
                        text = "%,d".format(item.price),
                        color = AppTheme.getSemanticColor().textPrimary,
                        style = AppTheme.typography.subtitle1
                    )
                }

                // 구매 수
                Text(
                    text = "%,d명 구매중".format(item.sellCount),
                    color = AppTheme.getSemanticColor().textSecondary,
                    style = AppTheme.typography.caption2
                )
            }
        }
    }
}
