/*
 * Renders a selectable coupon card with a collapsible details panel. The caller owns selection:
 * CouponCard reports taps on its header row through onToggleSelect and draws its border and check
 * mark from the selected flag it is given. Expansion is local state in CouponCard, passed down to
 * CouponDetailBox, which flips it through its onClick callback. The display model is built once
 * per coupon and shared by the header's discount label and the details panel. CouponInfoRow lays
 * out a label beside a value that fills the remaining width.
 */
package app.live.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coupon2.CalvaNoCoupon as LiveCoupon
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import coupon.CouponDisplayUiModel
import coupon.toUiModel
import com.garlatec.android.R

@Composable
fun CouponCard(
    coupon: LiveCoupon,
    selected: Boolean,
    onToggleSelect: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without a key, so the expanded state survives recomposition even when a different
    // coupon is passed at the same call site, and resets only when the card leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Keyed on coupon, so toUiModel runs again only when a coupon that is not equal to the
    // previous one arrives, not on every recomposition.
    val display = remember(coupon) { coupon.toUiModel() }
    val semantic = AppTheme.getSemanticColor()

    // Clip and border share the same 12dp shape so the outline follows the rounded corners;
    // padding comes after the border, so the 16dp sits inside the outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = if (selected) semantic.primary else semantic.surface,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // Only this header row toggles selection; the detail box below has its own click handler,
        // so opening or closing details never changes selection.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle { onToggleSelect() },
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width is left after the 24dp selection
            // mark, keeping the mark at the right edge however long the name is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = coupon.name,
                    style = AppTypography.subtitle1,
                    color = semantic.primary
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = display.discountLabel,
                        style = AppTypography.caption1,
                        color = semantic.secondary,
                        maxLines = 1
                    )
                    // A null or blank condition drops both the "·" separator and the text, so no
                    // dangling separator appears after the discount label.
                    coupon.priceDiscountCondition
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            Text(
                                text = "·",
                                style = AppTypography.caption1,
                                color = semantic.secondary
                            )
                            // Weighted so the condition takes only the width left after the
                            // discount label and separator, and is ellipsized on one line instead
                            // of pushing them aside.
                            Text(
                                text = it,
                                style = AppTypography.caption1,
                                color = semantic.secondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                modifier = Modifier.weight(1f)
                            )
                        }
                }
            }

            CouponSelectionLabel(selected = selected)
        }

        CouponDetailBox(
            expanded = expanded,
            display = display,
            onClick = { expanded = !expanded }
        )
    }
}

@Composable
fun CouponSelectionLabel(selected: Boolean, modifier: Modifier = Modifier) {
    val semantic = AppTheme.getSemanticColor()
    // The check icon is drawn in white in both states; only the background colour and the spoken
    // description change with selected, so on the light grey background the mark is faint rather
    // than hidden.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(if (selected) AppColors.Black else AppColors.Grey200)
            .border(1.dp, semantic.surface, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_check),
            contentDescription = if (selected) "선택됨" else "선택 안됨",
            modifier = Modifier.size(16.dp),
            tint = AppColors.White
        )
    }
}

@Composable
fun CouponDetailBox(
    expanded: Boolean,
    display: CouponDisplayUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val semantic = AppTheme.getSemanticColor()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(semantic.bgSecondary),
        verticalArrangement = Arrangement.Top
    ) {
        // The details sit above the toggle row inside the same column, so the row slides down as
        // the panel expands and back up as it shrinks.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            StatsSummaryContent(state = display)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottle { onClick() }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and chevron both follow expanded: collapsed shows "자세히 보기" with a down
            // chevron, expanded shows "접기" with an up chevron; the icon has no description because
            // the text already says it.
            Text(
                text = if (expanded) "접기" else "자세히 보기",
                style = AppTypography.overline,
                color = semantic.secondary
            )
            Icon(
                painter = painterResource(
                    if (expanded) R.drawable.icon_chevron_up else R.drawable.icon_chevron_down
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = semantic.secondary
            )
        }
    }
}

@Composable
internal fun CouponInfoRow(label: String, value: String, modifier: Modifier = Modifier) {
    val semantic = AppTheme.getSemanticColor()
    // Top alignment keeps the label level with the first line when the value wraps; the value's
    // weight gives it the width left after the label and the 22dp gap, so the value wraps while
    // the label keeps its natural width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(22.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = label,
            style = AppTypography.subtitle4,
            color = semantic.secondary
        )
        Text(
            text = value,
            style = AppTypography.subtitle4,
            color = semantic.primary,
            modifier = Modifier.weight(1f)
        )
    }
}
