/*
 * Renders the price summary of a goods option sheet with Jetpack Compose, and the @file:JvmName
 * annotation fixes the JVM class name that holds these top-level functions.
 * GoodsOptionPriceComponent stacks the rows in a column. Which rows appear depends on whether a
 * required option is selected, whether a minimum-option notice is shown, and the coupon
 * DownloadState. Above the price it can show a delivery line, sent to ThirdPlInfoView or
 * TodayInfoView. The same DownloadState goes to GoodsOptionCouponDiscountLayout for the coupon row
 * and to ExpectedPriceLayout, which takes an issued coupon's discount off the price.
 */
@file:JvmName("GoodsOptionPriceUiKt")

package app.goods.option

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplayDefaults
import app.offer.tracking.DownloadState
import app.offer.tracking.DownloadState.AnonymousDownloadState
import app.offer.tracking.DownloadState.DownloadableState
import app.offer.tracking.DownloadState.IssuedState
import app.offer.tracking.DownloadState.NoneState
import syrolix.SyroLixViewModel
import app.ui.badge.DeliveryBadgeImage
import app.ui.badge.buildDeliveryMessageText
import app.ui.divider.PreviewSingleDivider
import app.ui2.AppTheme
import app.ui2.IconResources
import app.ui2.LabelColor
import app.ui2.LabelComponents
import app.ui2.LabelSize
import app.ui2.LabelStyle
import com.meltatec.feature.ably.domain.dto.DeliveryMessage
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.meltatec.feature.commerce.domain.dto.DeliveryBadge
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.R
import io.sentry.compose.SentryModifier.sentryTag
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows the amount to pay in one row, with a title on the left and the amount on the right. When
 * hasRequiredOption is true, the text uses the primary color and no discount is applied. When it
 * is false, the text uses the secondary color and only an IssuedState lowers the price. For
 * example, price 30000 with an IssuedState whose totalDiscountAmount is 5000 shows 25000 through
 * price_format, while a DownloadableState shows 30000.
 */
@Composable
private fun ExpectedPriceLayout(
    price: Long,
    optionCouponState: DownloadState,
    hasRequiredOption: Boolean,
    modifier: Modifier,
) {
    val textColor = when (hasRequiredOption) {
        true -> AppTheme.semanticColor.textPrimary
        false -> AppTheme.semanticColor.textSecondary
    }

    // The discount is zero whenever hasRequiredOption is true, even if an IssuedState is passed
    // in; every state that is not an IssuedState also counts as zero.
    val couponDiscount = when (hasRequiredOption) {
        true -> 0L
        false -> when (optionCouponState) {
            is IssuedState -> optionCouponState.totalDiscountAmount
            else -> 0L
        }
    }

    // The sentryTag comes first and the caller's modifier is chained after it with then, so the
    // caller's sizing and padding apply on top of the tag.
    Row(
        modifier = Modifier
            .sentryTag("ExpectedPriceLayout")
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.sentryTag("ExpectedPriceLayout"),
            text = "예상 결제금액",
            style = AppTheme.typography.subtitle1,
            color = textColor,
        )

        // The amount is the Long price minus the discount chosen above, handed as-is to the
        // price_format string resource.
        Text(
            modifier = Modifier.sentryTag("ExpectedPriceLayout"),
            text = stringResource(R.string.price_format, price - couponDiscount),
            style = AppTheme.typography.display4,
            color = textColor,
        )
    }
}

/**
 * Describes an issued coupon as labels followed by the discount amount. The discount label's
 * wording depends on isStackDiscount, and the amount is negated before formatting, so a
 * totalDiscountAmount of 5000 reaches price_format as -5000.
 */
@Composable
fun GoodsOptionCouponDiscountIssuedLayout(
    data: IssuedState,
    modifier: Modifier,
) {
    // This flag both decides whether the extra stacked-coupon label is shown and chooses the
    // wording of the pink discount label.
    val stackLabelVisibility = data.isStackDiscount
    val discountPriceLabel = when (stackLabelVisibility) {
        true -> "최대 할인"
        false -> "최대 할인 적용"
    }

    Row(
        modifier = Modifier
            .sentryTag("GoodsOptionCouponDiscountIssuedLayout")
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slate label is added only for stack discounts; otherwise the inner row holds
            // just the pink label.
            if (stackLabelVisibility) {
                LabelComponents.styledLabel(
                    text = "중복쿠폰",
                    size = LabelSize.Medium,
                    color = LabelColor.Slate,
                    style = LabelStyle.Secondary,
                    modifier = Modifier.sentryTag("GoodsOptionCouponDiscountIssuedLayout"),
                )
            }
            LabelComponents.styledLabel(
                text = discountPriceLabel,
                size = LabelSize.Medium,
                color = LabelColor.Pink,
                style = LabelStyle.Secondary,
                modifier = Modifier.sentryTag("GoodsOptionCouponDiscountIssuedLayout"),
            )
        }
        // The 8dp outer spacing separates the label group from this amount, while the labels
        // themselves sit 4dp apart.
        Text(
            modifier = Modifier.sentryTag("GoodsOptionCouponDiscountIssuedLayout"),
            text = stringResource(R.string.price_format, -data.totalDiscountAmount),
            style = AppTheme.typography.caption1,
            color = AppTheme.semanticColor.textSecondary,
        )
    }
}

/**
 * Draws the coupon row, with a fixed title on the left and, on the right, one of four contents
 * chosen by the DownloadState subtype. The downloadable, issued and anonymous branches attach
 * trackDisplayDefaults with the state's onDisplay callback. NoneState shows plain text with no
 * tracking.
 */
@Composable
fun GoodsOptionCouponDiscountLayout(
    optionCouponState: DownloadState,
    modifier: Modifier,
) {
    Row(
        modifier = Modifier
            .sentryTag("GoodsOptionCouponDiscountLayout")
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.sentryTag("GoodsOptionCouponDiscountLayout"),
            text = "쿠폰 할인",
            style = AppTheme.typography.caption1,
            color = AppTheme.semanticColor.textPrimary,
        )
        // Made once, before the branch is chosen, and handed to whichever tracked branch is
        // active.
        val displayTracker = rememberDisplayTracker()
        when (optionCouponState) {
            is DownloadableState -> {
                // A clickable label with a trailing download icon; a click calls onClickDownload,
                // and its display is tracked under the state's key.
                LabelComponents.styledLabel(
                    text = "최대 할인 쿠폰 받기",
                    size = LabelSize.Medium,
                    color = LabelColor.Blue,
                    style = LabelStyle.Secondary,
                    modifier = Modifier
                        .sentryTag("GoodsOptionCouponDiscountLayout")
                        .trackDisplayDefaults(optionCouponState.key, displayTracker, optionCouponState.onDisplay),
                    onClick = optionCouponState.onClickDownload,
                    icon = IconResources(R.drawable.icon_download, IconResources.IconPlacement.RIGHT),
                )
            }

            is IssuedState -> {
                // The tracking modifier is passed to the whole issued layout, so the full
                // labels-plus-amount row is what gets tracked.
                GoodsOptionCouponDiscountIssuedLayout(
                    optionCouponState,
                    Modifier
                        .sentryTag("GoodsOptionCouponDiscountLayout")
                        .trackDisplayDefaults(optionCouponState.key, displayTracker, optionCouponState.onDisplay),
                )
            }

            is NoneState -> {
                Text(
                    modifier = Modifier
                        .sentryTag("GoodsOptionCouponDiscountLayout")
                        .padding(vertical = 2.dp),
                    text = "사용 가능한 쿠폰 없음",
                    style = AppTheme.typography.caption1,
                    color = AppTheme.semanticColor.textPrimary,
                )
            }

            is AnonymousDownloadState -> {
                // Same label, icon and click handling as the downloadable branch, but
                // trackDisplayDefaults receives the state object itself as the key instead of a
                // key property.
                LabelComponents.styledLabel(
                    text = "최대 할인 쿠폰 받기",
                    size = LabelSize.Medium,
                    color = LabelColor.Blue,
                    style = LabelStyle.Secondary,
                    modifier = Modifier
                        .sentryTag("GoodsOptionCouponDiscountLayout")
                        .trackDisplayDefaults(optionCouponState, displayTracker, optionCouponState.onDisplay),
                    onClick = optionCouponState.onClickDownload,
                    icon = IconResources(R.drawable.icon_download, IconResources.IconPlacement.RIGHT),
                )
            }
        }
    }
}

/**
 * Builds the whole price block. deliveryInfo is a lambda, so the departure is read only when a
 * delivery view calls it. deliveryType and syroLixViewModel together decide whether the
 * third-party delivery view is used.
 */
@Composable
fun GoodsOptionPriceComponent(
    count: Int,
    price: Long,
    optionCouponState: DownloadState,
    freeDeliveryInfo: Boolean,
    isRequiredOptionSelected: Boolean,
    minimumRequiredOptionShown: Boolean,
    deliveryInfo: (() -> FastDeliveryDeparture)?,
    deliveryType: DeliveryType?,
    syroLixViewModel: SyroLixViewModel?,
    modifier: Modifier = Modifier,
    message: DeliveryMessage? = null,
    topBadge: DeliveryBadge? = null,
) {
    // Full width and the 20dp/16dp padding are appended to the caller's modifier before it is
    // chained after the tag, so they apply after whatever the caller set.
    Column(
        modifier = Modifier
            .sentryTag("GoodsOptionPriceComponent")
            .then(
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 배송 라벨
        if (!isRequiredOptionSelected) {
            // The delivery line appears only when no required option is selected and deliveryInfo
            // is non-null; a null lambda skips it entirely.
            deliveryInfo?.let {
                // ThirdPlInfoView needs both THIRD_PL and a non-null view model. A THIRD_PL type
                // without a view model falls back to TodayInfoView.
                if (deliveryType == DeliveryType.THIRD_PL && syroLixViewModel != null) {
                    ThirdPlInfoView(
                        deliveryInfo = it,
                        viewModel = syroLixViewModel,
                        message = message,
                        topBadge = topBadge,
                        modifier = Modifier
                            .sentryTag("GoodsOptionPriceComponent")
                            .padding(bottom = 16.dp),
                    )
                } else {
                    TodayInfoView(
                        it,
                        message,
                        topBadge,
                        modifier = Modifier
                            .sentryTag("GoodsOptionPriceComponent")
                            .padding(bottom = 16.dp),
                    )
                }
            }
        }

        // Three layouts in priority order. A selected required option shows only the expected
        // price, forced to NoneState so no discount applies. A shown minimum-option notice with a
        // NoneState coupon shows the expected price in the secondary color, without count or
        // coupon rows. Otherwise the full breakdown is shown. For example,
        // isRequiredOptionSelected false and minimumRequiredOptionShown true with an IssuedState
        // falls through to the full breakdown.
        if (isRequiredOptionSelected) {
            ExpectedPriceLayout(
                price,
                NoneState,
                hasRequiredOption = true,
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .fillMaxWidth(),
            )
        } else if (minimumRequiredOptionShown && optionCouponState is NoneState) {
            // Passing NoneState here matches the real state, because this branch is entered only
            // when optionCouponState is NoneState.
            ExpectedPriceLayout(
                price,
                NoneState,
                hasRequiredOption = false,
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .fillMaxWidth(),
            )
        } else {
            // total count
            TotalCountRow(
                count,
                price,
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
            )

            // The coupon row sits between the undiscounted total and the divider; the final
            // ExpectedPriceLayout below receives the same state, so an issued discount is shown
            // here and also subtracted there.
            GoodsOptionCouponDiscountLayout(
                optionCouponState,
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
            )
            // divider
            PreviewSingleDivider(
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .padding(vertical = 12.dp),
            )
            // 총 결제 금액
            ExpectedPriceLayout(
                price,
                optionCouponState,
                hasRequiredOption = false,
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .fillMaxWidth(),
            )
        }

        // The free-delivery icon is decorative (null contentDescription) and is aligned to the end
        // of the column.
        if (freeDeliveryInfo) {
            val image = painterResource(R.drawable.icon_brandicon_freedelivery)
            // scale the icon with the system font size
            val scale = FixedScale(LocalConfiguration.current.fontScale)
            // The height is 13sp converted to dp, so the box grows with the font scale just as
            // contentScale does. For example, at fontScale 1.3 the box is about 16.9dp tall and
            // the image is drawn at 1.3 times its intrinsic size.
            Image(
                modifier = Modifier
                    .sentryTag("GoodsOptionPriceComponent")
                    .then(
                        Modifier
                            .padding(top = 8.dp)
                            .height(with(LocalDensity.current) { 13.sp.toDp() })
                            .align(Alignment.End),
                    ),
                painter = image,
                contentScale = scale,
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows the third-party delivery line: text from thirdPlDeliveryLabel, unless a DeliveryMessage
 * replaces it, preceded by a badge or a fallback icon. A NotToday departure uses caption4 in
 * accentText; any other departure uses body2 in Red300.
 */
@Composable
fun ThirdPlInfoView(
    deliveryInfo: () -> FastDeliveryDeparture,
    viewModel: SyroLixViewModel,
    message: DeliveryMessage?,
    topBadge: DeliveryBadge?,
    modifier: Modifier,
) {
    // The label is computed even when a message will replace it in the next line.
    val text = thirdPlDeliveryLabel(deliveryInfo, viewModel)
    val declaredData = message?.let { buildDeliveryMessageText(it) } ?: AnnotatedString(text)

    // Empty text from either source means nothing is drawn at all, not even the badge or icon.
    if (declaredData.text.isEmpty()) return

    // The deliveryInfo lambda is invoked here separately from the label helper, and this result
    // alone picks the style, the color and the icon.
    val isNotification = deliveryInfo() is FastDeliveryDeparture.NotToday
    val textStyle = if (isNotification) AppTheme.typography.caption4 else AppTheme.typography.body2
    val textColor = if (isNotification) AppTheme.semanticColor.accentText else AppTheme.colors.Red300

    Row(
        modifier = Modifier
            .sentryTag("ThirdPlInfoView")
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A topBadge replaces the built-in icon, using its small image for NotToday and its filled
        // small image otherwise.
        if (topBadge != null) {
            DeliveryBadgeImage(
                image = if (isNotification) topBadge.getSmallImage() else topBadge.getSmallFillImage(),
                contentDescription = "도착보장",
                modifier = Modifier.sentryTag("ThirdPlInfoView"),
            )
        } else {
            // Without a badge, NotToday gets the compact text icon in a 54x18dp pill with a Red100
            // background, tinted textTertiary. Any other departure gets the filled icon at its own
            // size.
            when (isNotification) {
                true -> {
                    // 도착보장
                    Image(
                        painter = painterResource(R.drawable.icon_third_pl_text_compact),
                        contentDescription = "도착보장",
                        modifier = Modifier
                            .sentryTag("ThirdPlInfoView")
                            .then(
                                Modifier
                                    .size(
                                        width = 54.dp,
                                        height = 18.dp,
                                    )
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        color = AppTheme.colors.Red100,
                                    )
                                    .padding(horizontal = 6.dp, vertical = 3.dp),
                            ),
                        colorFilter = ColorFilter.tint(color = AppTheme.semanticColor.textTertiary),
                    )
                }

                false -> {
                    Image(
                        painter = painterResource(R.drawable.icon_third_pl_small_fill),
                        contentDescription = "도착보장",
                        modifier = Modifier.sentryTag("ThirdPlInfoView"),
                    )
                }
            }
        }

        Text(
            modifier = Modifier.sentryTag("ThirdPlInfoView"),
            text = declaredData,
            style = textStyle,
            color = textColor,
        )
    }
}

/**
 * Follows the same flow as ThirdPlInfoView for non-third-party delivery. The label comes from
 * syroLixLabel unless a message replaces it, empty text draws nothing, and NotToday picks caption4
 * with accentText instead of body2 with Navy900. The two branches build the same row and differ
 * only in the badge image or fallback icon before the text.
 */
@Composable
fun TodayInfoView(
    deliveryInfo: () -> FastDeliveryDeparture,
    message: DeliveryMessage?,
    topBadge: DeliveryBadge?,
    modifier: Modifier,
) {
    // The label reads the departure with its day difference and the departure weekday.
    val text = syroLixLabel {
        // The departure is read inside the label lambda, independently of the later deliveryInfo
        // call that picks the styling.
        val departure = deliveryInfo()
        val notToday = departure as? FastDeliveryDeparture.NotToday
        // The day difference and the weekday are null unless the departure is NotToday. The
        // weekday uses pattern E in the Korean locale, giving its short weekday name, and a new
        // formatter is made each time this lambda runs.
        Triple(departure, notToday?.departureDiffToday, notToday?.let { SimpleDateFormat("E", Locale.KOREA).format(it.departureDate) })
    }
    // A DeliveryMessage, when present, replaces the computed label.
    val declaredData = message?.let { buildDeliveryMessageText(it) } ?: AnnotatedString(text)

    // Returning here emits no row, so the caller's bottom padding is not applied either.
    if (declaredData.text.isEmpty()) return

    val isNotification = deliveryInfo() is FastDeliveryDeparture.NotToday
    val textStyle = if (isNotification) AppTheme.typography.caption4 else AppTheme.typography.body2
    val textColor = if (isNotification) AppTheme.semanticColor.accentText else AppTheme.colors.Navy900

    when (isNotification) {
        true -> {
            Row(
                modifier = Modifier
                    .sentryTag("TodayInfoView")
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // NotToday uses the badge's small image or, without a badge, the compact text icon
                // in a 54x18dp pill on Grey900.
                if (topBadge != null) {
                    DeliveryBadgeImage(
                        modifier = Modifier.sentryTag("TodayInfoView"),
                        image = topBadge.getSmallImage(),
                        contentDescription = "오늘출발",
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.icon_today_text_compact),
                        contentDescription = "오늘출발",
                        modifier = Modifier
                            .sentryTag("TodayInfoView")
                            .then(
                                Modifier
                                    .size(
                                        width = 54.dp,
                                        height = 18.dp,
                                    )
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        color = AppTheme.colors.Grey900,
                                    )
                                    .padding(horizontal = 6.dp, vertical = 3.dp),
                            ),
                    )
                }

                Text(
                    modifier = Modifier.sentryTag("TodayInfoView"),
                    text = declaredData,
                    style = textStyle,
                    color = textColor,
                )
            }
        }
        false -> {
            Row(
                modifier = Modifier
                    .sentryTag("TodayInfoView")
                    .then(modifier),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any other departure uses the badge's filled small image or, without a badge, the
                // filled icon at its intrinsic size.
                if (topBadge != null) {
                    DeliveryBadgeImage(
                        modifier = Modifier.sentryTag("TodayInfoView"),
                        image = topBadge.getSmallFillImage(),
                        contentDescription = "오늘출발",
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.icon_today_small_fill),
                        contentDescription = "오늘출발",
                        modifier = Modifier.sentryTag("TodayInfoView"),
                    )
                }

                Text(
                    modifier = Modifier.sentryTag("TodayInfoView"),
                    text = declaredData,
                    style = textStyle,
                    color = textColor,
                )
            }
        }
    }
}

/**
 * Shows the item count on the left and the price as given on the right, with no coupon applied.
 * GoodsOptionPriceComponent uses it only in the full breakdown, above the coupon row. For example,
 * count 3 and price 45000 produce a three-item label and 45000 through price_format.
 */
@Composable
fun TotalCountRow(
    count: Int,
    price: Long,
    modifier: Modifier,
) {
    Row(
        modifier = Modifier
            .sentryTag("TotalCountRow")
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.sentryTag("TotalCountRow"),
            text = "총 ${count}개 상품",
            style = AppTheme.typography.caption1,
            color = AppTheme.semanticColor.textPrimary,
        )
        Text(
            modifier = Modifier.sentryTag("TotalCountRow"),
            text = stringResource(R.string.price_format, price),
            style = AppTheme.typography.caption1,
            color = AppTheme.semanticColor.textSecondary,
        )
    }
}
