/*
 * Draws the collapsible header of one option group: a single-line title, an optional extra-price
 * tag, a sold-out label and a chevron. Whether a component is present drives the title, its style
 * and color, and the price tag. The selected flag drives the bottom corners and the chevron
 * direction, and it suppresses the highlight border. Taps on the whole header go to onClickOption,
 * leaving expansion to the caller.
 */
package app.goods.option

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.garlatec.android.R
import app.ui.clickableThrottle
import app.ui2.AppTheme

@Composable
fun GoodsOptionGroup(
    hint: String,
    component: OptionComponent?,
    option: Option?,
    selected: Boolean,
    onClickOption: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per component, so the derived flag is rebuilt when a different component is
    // passed.
    val hasOptions by remember(component) {
        derivedStateOf { component != null }
    }
    // An expanded group squares off its bottom corners.
    val bottomRadius = if (selected) 0.dp else 4.dp
    // The border is highlighted for a collapsed group whose component points at a goods option
    // other than the given option. Example: goodsOptionSno 12 against option sno 15 highlights; a
    // null component, or equal values, keeps the normal border.
    val borderColor = when {
        hasOptions && component?.goodsOptionSno != option?.sno && !selected -> AppTheme.palette.borderHighlight
        else -> AppTheme.palette.borderNormal
    }
    // Clip and border share one shape, so the outline follows the squared-off bottom when
    // expanded.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp, 4.dp, bottomRadius, bottomRadius))
            .border(1.dp, borderColor, RoundedCornerShape(4.dp, 4.dp, bottomRadius, bottomRadius))
            .clickableThrottle(
                enabled = true,
                onClick = onClickOption
            )
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Weight without fill lets the title shrink and ellipsize, so the price tag beside it
            // stays visible instead of being pushed out.
            androidx.compose.material3.Text(
                text = when {
                    // With a component, its name is the title, or an empty string if the name is
                    // null; without one, the hint fills a placeholder format string.
                    hasOptions -> component?.name ?: ""
                    else -> stringResource(
                        R.string.choose_option_format,
                        hint
                    )
                },
                style = when {
                    hasOptions -> AppTheme.typography.emphasized
                    else -> AppTheme.typography.regular
                },
                color = when {
                    hasOptions -> AppTheme.colors.textPrimary
                    else -> AppTheme.colors.textPlaceholder
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f, fill = false)
            )
            if (hasOptions) {
                val additionalPrice = component?.optionMinimumAdditionalPrice
                // A null or zero minimum additional price shows no tag; any other value goes
                // through the signed price format and is wrapped in parentheses.
                if (additionalPrice != null && additionalPrice != 0L) {
                    val optionPriceString =
                        stringResource(
                            R.string.price_format_with_sign,
                            additionalPrice
                        )
                    androidx.compose.material3.Text(
                        text = "($optionPriceString)",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.emphasized
                    )
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null goods option or a null sold-out flag counts as not sold out, so the label
            // stays hidden.
            if (hasOptions && component?.goodsOption?.isSoldout == true) {
                val soldOutString =
                    stringResource(R.string.soldout)
                androidx.compose.material3.Text(
                    text = soldOutString,
                    style = AppTheme.typography.regular,
                    color = AppTheme.colors.textDisabled
                )
            }
            // The chevron points up while the group is selected and down otherwise.
            val chevronIcon = when {
                selected -> painterResource(R.drawable.icon_chevron_up)
                else -> painterResource(R.drawable.icon_chevron_down)
            }
            androidx.compose.material3.Icon(
                painter = chevronIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.palette.iconTint
            )
        }
    }
}
