/*
 * Renders the goods-detail discount block: a header row with the expected price and a chevron, and
 * below it an animated, collapsible list of discount components. DiscountSection collects the
 * discount and benefit flows from DiscountFlows. It draws nothing when the benefit list is empty
 * or no section state exists, and otherwise passes that DiscountSectionState to
 * MaxDiscountInformation. The header reads the same state's uiStateFlow and routes taps to
 * toggleExpanded. The resulting isExpanded flag drives both the chevron in PriceToggleButton and
 * the list's AnimatedVisibility.
 */
package app.goodsdetail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.ui.divider.PreviewSingleDivider
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.garlatec.android.R
import goodsdetail.discount.DiscountFlows
import goodsdetail.discount.DiscountSectionState

@Composable
fun DiscountSection(
    state: DiscountFlows,
    modifier: Modifier
) {
    // Both flows are collected before the early returns, so this composable stays subscribed while
    // it renders nothing and recomposes once data arrives.
    val discountState = state.discountFlow.collectAsState()
    val discountComponents = state.benefitFlow.collectAsState()

    // An empty benefit list hides the whole block, including divider and header, even when a
    // discount state is present.
    if (discountComponents.value.isEmpty()) return
    // A null discount state also hides everything; otherwise contentState is the shared section
    // state that the header toggles.
    val contentState = discountState.value ?: return
    // Only isExpanded is used here; the header collects this same flow for its price and nudging
    // values.
    val uiState by contentState.uiStateFlow.collectAsState()

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreviewSingleDivider()
        MaxDiscountInformation(
            contentState,
            Modifier.fillMaxWidth()
        )
        // When toggleExpanded flips isExpanded, the list expands with a fade-in, or shrinks with a
        // fade-out.
        AnimatedVisibility(
            visible = uiState.isExpanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            // The composable shares its name with the type, so the type is fully qualified. Items
            // in the benefit flow that are not that type are dropped: three items with one foreign
            // type render two components.
            GoodsDetailDiscountComponentList(
                componentList = discountComponents.value.filterIsInstance<goodsdetail.discount.DiscountSection>(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
            )
        }

    }
}

/**
 * The header row, whose price button doubles as the expand/collapse control for the list in
 * DiscountSection.
 */
@Composable
fun MaxDiscountInformation(
    state: DiscountSectionState,
    modifier: Modifier
) {
    val uiState by state.uiStateFlow.collectAsState()

    Row(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take all free width, pushing the price button to the trailing
        // edge.
        Text(
            text = "나의 예상 구매가",
            modifier = Modifier.weight(1f),
            style = AppTypography.subtitle3,
            color = AppTheme.getSemanticColor().contentSecondary
        )
        // The click modifier is applied before PriceToggleButton adds its own padding, so the
        // padded area is tappable too; each tap calls toggleExpanded on the shared state.
        PriceToggleButton(
            percent = uiState.saleDiscountRate,
            price = uiState.salePrice,
            nudging = uiState.nudging,
            expanded = uiState.isExpanded,
            modifier = Modifier.clickableThrottle(false, state::toggleExpanded)
        )
    }
}

/**
 * Draws only what it is given and holds no state except the countdown behind the timer chip.
 */
@Composable
fun PriceToggleButton(
    percent: Int,
    price: Long,
    nudging: GoodsDetailDiscount.TopNudging?,
    expanded: Boolean,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The nudging line appears only when at least one of title or finishedAt is set, so a
            // nudging with both null adds no empty row.
            if (nudging != null && (nudging.title != null || nudging.finishedAt != null)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    nudging.title?.let { title ->
                        Text(
                            title,
                            style = AppTypography.caption1,
                            color = AppTheme.getSemanticColor().contentPinkPrimary
                        )
                    }
                    // finishedAt.time is handed to rememberRemainingTime as the end time in
                    // milliseconds.
                    nudging.finishedAt?.let { finishedAt ->
                        val remaining = rememberRemainingTime(finishedAt.time)
                        // A null label removes only the timer chip; any title stays visible.
                        if (remaining.value != null) {
                            Row(
                                modifier = Modifier
                                    .background(AppColors.Red100, RoundedCornerShape(2.dp))
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.icon_timer),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = AppTheme.getSemanticColor().contentPinkPrimary
                                )
                                // The formatted duration is joined with a fixed suffix by string
                                // concatenation, not through a string resource.
                                Text(
                                    remaining.value + " 남음",
                                    style = AppTypography.caption2,
                                    color = AppTheme.getSemanticColor().contentPinkPrimary
                                )
                            }
                        }
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rate and price are each shown only when positive. For example, percent 0 with
                // price 12900 shows only the won-formatted price, and with both at zero this row
                // is empty.
                if (percent > 0) {
                    Text(
                        text = stringResource(id = R.string.percent_format, percent),
                        style = AppTypography.subtitle1,
                        color = AppTheme.getSemanticColor().contentPinkPrimary
                    )
                }
                if (price > 0) {
                    Text(
                        text = stringResource(id = R.string.won_format, price),
                        style = AppTypography.subtitle1,
                        color = AppTheme.getSemanticColor().contentPrimary
                    )
                }
            }
        }

        // Points up while expanded and down while collapsed, matching the list's visibility in
        // DiscountSection.
        Icon(
            painter = when (expanded) {
                true -> painterResource(R.drawable.icon_chevron_up)
                else -> painterResource(R.drawable.icon_chevron_down)
            },
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.getSemanticColor().contentPrimary
        )
    }
}
