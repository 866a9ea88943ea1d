/*
 * Renders the discount breakdown of a goods detail screen as a bordered column with one row per
 * entry of a discount component list. GoodsDetailDiscountComponentList picks a row composable from
 * the runtime type of each entry. Rows backed by a contract read their UI state from that
 * contract's flow and send taps back through contract methods, so the contracts hold the state and
 * these composables only draw it. The point, coupon and pay rows share one layout: a throttled
 * clickable checkbox-and-label area that fills the free width, followed by a negated price whose
 * colour follows the checked state.
 */
package app.goodsdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.IconResources
import app.ui2.LabelColor
import app.ui2.LabelSize
import app.ui2.LabelStyle
import app.ui2.styledLabel
import com.garlatec.android.R
import goodsdetail.discount.DiscountSection as DiscountComponent
import goodsdetail.discount.DiscountSection.CouponContract
import goodsdetail.discount.DiscountSection.PayBenefitContract as PayContract
import goodsdetail.discount.DiscountSection.PointContract
import goodsdetail.discount.DiscountSection.PointHistoryItem
import goodsdetail.discount.DiscountSection.PointLimitItem
import goodsdetail.discount.DiscountSection.ResultContract

@Composable
fun TitleComponent(item: PointHistoryItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            color = AppTheme.semanticColor.textSecondary,
            style = AppTheme.typography.title,
        )

        // The date is copied into a local val so the null check below can smart-cast it; a
        // property declared in another module could not be smart-cast directly.
        val date = item.date
        if (date != null) {
            // rememberRemainingTime derives the remaining time from the date's millisecond value.
            // The chip is drawn only while that value is non-null, and no chip is drawn when there
            // is no date.
            val remainingTime by rememberRemainingTime(date.time)
            if (remainingTime != null) {
                Row(
                    modifier = Modifier
                        .background(
                            color = AppTheme.palette.ChipBackground,
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_timer),
                        tint = AppTheme.semanticColor.textHighlight,
                        modifier = Modifier.size(12.dp),
                        contentDescription = null,
                    )
                    // The remaining time is followed by a fixed suffix written as a literal
                    // string, not a string resource.
                    Text(
                        text = remainingTime + " 남음",
                        modifier = Modifier,
                        color = AppTheme.semanticColor.textHighlight,
                        style = AppTheme.typography.caption,
                    )
                }
            }
        }
    }
}

@Composable
fun StaticComponent(contract: ResultContract, modifier: Modifier = Modifier) {
    // collectAsStateWithLifecycle collects the contract's state only while the lifecycle is at
    // least STARTED, and each new value recomposes this row.
    val uiState by contract.state.collectAsStateWithLifecycle()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the amount leaves, so the amount stays flush
        // right at its natural width.
        Text(
            text = uiState.title,
            color = AppTheme.semanticColor.textPrimary,
            style = AppTheme.typography.body,
            modifier = Modifier.weight(1f),
        )
        // The amount is negated before formatting, so an amount of 3000 is passed to price_format
        // as -3000.
        Text(
            text = stringResource(R.string.price_format, -uiState.amount),
            color = AppTheme.semanticColor.textPrimary,
            style = AppTheme.typography.bodyStrong
        )
    }
}

@Composable
fun CheckableComponent(contract: PointContract, modifier: Modifier = Modifier) {
    val uiState by contract.state.collectAsStateWithLifecycle()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this inner row is clickable, so a tap on the amount to its right does not reach
        // onSavePoint. Clicks go through the project's clickableThrottle, not a plain clickable.
        Row(
            modifier = Modifier
                .clickableThrottle(false, contract::onSavePoint)
                .padding(vertical = 4.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CustomCheckBox(checked = uiState.isChecked)
            // A single line with ellipsis keeps a long title from pushing the amount out of the
            // row.
            Text(
                text = uiState.title,
                color = AppTheme.semanticColor.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
        }
        // The checked state changes only the colour. The negated amount is shown whether or not
        // the point is applied.
        Text(
            text = stringResource(R.string.price_format, -uiState.amount),
            color = if (uiState.isChecked) {
                AppTheme.semanticColor.textPrimary
            } else {
                AppTheme.semanticColor.textSecondary
            },
            style = AppTheme.typography.bodyStrong
        )
    }
}

@Composable
fun CustomCheckBox(checked: Boolean, modifier: Modifier = Modifier) {
    // Both states are drawable images with no content description, so the checkbox carries no
    // accessibility label of its own.
    val icon = if (checked) {
        painterResource(R.drawable.icon_checkbox_checked)
    } else {
        painterResource(R.drawable.icon_checkbox_unchecked)
    }
    Image(painter = icon, contentDescription = null, modifier = modifier)
}

@Composable
fun CouponComponent(contract: CouponContract, modifier: Modifier = Modifier) {
    val uiState by contract.state.collectAsStateWithLifecycle()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This works like the point row, but a tap calls onCouponClick, and isAppliedCoupon drives
        // both the checkbox and the amount colour.
        Row(
            modifier = Modifier
                .clickableThrottle(false, contract::onCouponClick)
                .padding(vertical = 4.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CustomCheckBox(checked = uiState.isAppliedCoupon)
            Text(
                text = uiState.title,
                color = AppTheme.semanticColor.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
        }

        // isIssued chooses between a grey label with no click handler and a blue label with a
        // download icon whose tap calls onIssue. It is separate from isAppliedCoupon, so a coupon
        // can be issued but not applied.
        if (uiState.isIssued) {
            styledLabel(
                text = stringResource(R.string.goods_detail_max_discount_downloaded_coupon),
                size = LabelSize.Small,
                color = LabelColor.Grey,
                style = LabelStyle.Secondary,
            )
        } else {
            styledLabel(
                text = stringResource(R.string.goods_detail_max_discount_download_coupon),
                size = LabelSize.Small,
                color = LabelColor.Blue,
                style = LabelStyle.Secondary,
                onClick = contract::onIssue,
                icon = IconResources(R.drawable.icon_download, IconResources.IconPlacement.RIGHT),
            )
        }

        // The discount amount is negated like the other rows, so 1500 is formatted as -1500, and
        // it takes the primary colour only when the coupon is applied.
        Text(
            text = stringResource(
                R.string.price_format,
                -uiState.discountAmount
            ),
            color = if (uiState.isAppliedCoupon) {
                AppTheme.semanticColor.textPrimary
            } else {
                AppTheme.semanticColor.textSecondary
            },
            style = AppTheme.typography.bodyStrong
        )
    }
}

@Composable
fun PayComponent(contract: PayContract, modifier: Modifier = Modifier) {
    // Unlike the other contracts, this one exposes its state as uiState rather than state.
    val uiState by contract.uiState.collectAsStateWithLifecycle()
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This row has no spacedBy, so the gaps between checkbox, icon and text come from the
            // start paddings below: 8dp, then 4dp.
            Row(
                modifier = Modifier
                    .clickableThrottle(false, contract::onCheckChanged)
                    .padding(vertical = 4.dp)
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CustomCheckBox(checked = uiState.isChecked)
                // The icon is fixed at 13dp high, has a literal content description and is tinted
                // with the primary text colour.
                Icon(
                    painter = painterResource(R.drawable.icon_ablypay),
                    contentDescription = "데모결제",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .height(13.dp),
                    tint = AppTheme.semanticColor.textPrimary,
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "첫 결제 페이백",
                    color = AppTheme.semanticColor.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            }
            // ablyPayPoint is negated and coloured by isChecked in the same way as the point and
            // coupon amounts.
            Text(
                text = stringResource(
                    R.string.price_format,
                    -uiState.ablyPayPoint
                ),
                color = if (uiState.isChecked) {
                    AppTheme.semanticColor.textPrimary
                } else {
                    AppTheme.semanticColor.textSecondary
                },
                style = AppTheme.typography.bodyStrong
            )
        }

        // The banner appears under the row only while showBanner is true, and a tap on it calls
        // openDeeplink.
        if (uiState.showBanner) {
            // The order of modifiers matters. The first padding is an outer margin, clip and
            // background draw the rounded fill, and clickableThrottle follows clip so its touch
            // area matches the rounded box. The last 8dp padding is inner spacing inside that
            // area.
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppTheme.palette.Blue900)
                    .clickableThrottle(true, contract::openDeeplink)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "지금 등록하고 페이백 혜택받기",
                    color = AppTheme.palette.Navy900,
                    style = AppTheme.typography.body
                )
                Icon(
                    painter = painterResource(R.drawable.icon_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    tint = AppTheme.palette.Navy900,
                )
            }
        }
    }
}

@Composable
fun GoodsDetailDiscountComponentList(componentList: List<DiscountComponent>, modifier: Modifier = Modifier) {
    // The border comes before the padding, so it wraps the whole block and the 16dp sides and 12dp
    // bottom are inner spacing; spacedBy adds 4dp between consecutive entries.
    Column(
        modifier = modifier
            .border(1.dp, AppTheme.semanticColor.border, RoundedCornerShape(8.dp))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Entries render in list order. The first type that matches wins, so an entry that
        // implements several of these contracts is drawn only by the first branch, and an entry
        // that matches none of them adds no row.
        componentList.forEach { component ->
            when (component) {
                is ResultContract -> {
                    StaticComponent(component)
                }

                is PointContract -> {
                    CheckableComponent(component)
                }

                is CouponContract -> {
                    CouponComponent(component)
                }

                is PayContract -> {
                    PayComponent(component)
                }

                is PointHistoryItem -> {
                    TitleComponent(component)
                }

                is PointLimitItem -> {
                    // The limit value becomes a blank vertical gap in dp, not visible content. The column's 4dp spacing is still added above and
                    // below it.
                    Spacer(modifier = Modifier.height(component.limit.dp))
                }
            }
        }
    }
}
