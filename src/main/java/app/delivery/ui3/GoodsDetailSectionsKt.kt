/*
 * Builds two Compose sections of a goods detail screen: a price and info block, and a discount and
 * coupon block. GoodsDetailPriceInfoLayout stacks several pieces from top to bottom: delivery
 * chips, the selectable GoodsPriceInfoContent, an optional shelf-life caption, a review and
 * ranking row, and a price area. The form of that price area depends on three things: whether
 * abTestState is null, whether the price breakdown carries a nudge text, and whether its promotion
 * countdown parses fully. GoodsDetailDiscountInfoLayout always shows DiscountSection and adds a
 * coupon button only when usable coupons exist. Private helpers take their modifier from the
 * caller, so the parent sets padding and row weights, and the only state kept is remember-cached
 * values.
 */
package app.delivery.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import app.callbacks2.AsyncImage
import app.fastdelivery.FastDeliveryActions
import app.ui2.AppColors
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.insets.HtmlSpanConverter
import app.ui.legal.CouponButton
import app.goodsdetail.ui.DiscountSection
import config.ConfigHolder
import app.log.ExposureEffect
import app.util.DateFormatter as DateParser
import affiliate.viewmodel.ReviewStat
import affiliate.viewmodel.GoodsShareViewModel
import pelnevio.SyroLixActions
import goodsdetail.discount.DiscountFlows
import goodsdetail.discount.DiscountSectionState
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoPriceDescription
import com.garlatec.android.R

/**
 * Shows a clickable row with the ranking icon, a single line of text converted from HTML, and a
 * chevron. When needMaxWidth is true, the text gets weight(1f, fill = false), so it can shrink and
 * ellipsize to leave room for the chevron. When it is false, the text keeps its natural one-line
 * width.
 */
@Composable
private fun CategoryRankingRow(
    ranking: GoodsDetail.CategoryRanking,
    needMaxWidth: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val rankingImageDescription = ranking.text
    // The cache is keyed on the ranking text, so the HTML conversion reruns only when that text
    // changes, not on every recomposition.
    val annotatedString = remember(rankingImageDescription) {
        HtmlSpanConverter.htmlToAnnotatedString(rankingImageDescription)
    }
    Row(
        modifier = modifier
            .clickableThrottle(false, onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = ranking.icon.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .run { ranking.icon.width?.let { width(it.dp) } ?: this }
                .run { ranking.icon.height?.let { height(it.dp) } ?: this },
        )
        Text(
            text = annotatedString,
            modifier = (if (needMaxWidth) Modifier.weight(1f, fill = false) else Modifier)
                .padding(start = 2.dp),
            color = AppColors.Grey900,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body1,
        )
        Icon(
            painter = painterResource(R.drawable.icon_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.Grey900,
        )
    }
}

/**
 * Shows the chip flow row when there is at least one chip, or when the delivery type is SHAK or
 * TODAY, even if the list is empty, because DeliveryChipsRow also gets both delivery states.
 * Otherwise nothing is composed, and the caller's bottom padding disappears with it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Chips(
    deliveryType: DeliveryType,
    fastDeliveryState: FastDeliveryActions,
    syroLixState: SyroLixActions,
    chips: () -> List<SelreNoChip>,
    onChipClick: (String) -> Unit,
    modifier: Modifier,
) {
    // The chips lambda is invoked here, so the list is read inside this composable's scope rather
    // than the caller's.
    val chipList = chips()
    val isVisibility = chipList.isNotEmpty() || deliveryType == DeliveryType.SHAK || deliveryType == DeliveryType.TODAY
    if (isVisibility) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            DeliveryChipsRow(
                deliveryType = deliveryType,
                departureState = fastDeliveryState,
                chipSource = syroLixState,
                chips = chipList,
                onChipClick = onChipClick,
            )
        }
    }
}

/**
 * Wraps CouponButton with CouponButtonContent; isValidPromotion is passed through as downloadable.
 */
@Composable
private fun CouponLayout(
    isValidPromotion: Boolean,
    coupon: GoodsDetailCoupon,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    CouponButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            CouponButtonContent(
                downloadable = isValidPromotion,
                coupon = coupon,
            )
        },
    )
}

/**
 * Always shows the discount section at full width. The coupon button follows only when coupon is
 * non-null and isExistUsableCoupons is true; a null coupon or a false flag leaves just the
 * discount section.
 */
@Composable
fun GoodsDetailDiscountInfoLayout(
    coupon: GoodsDetailCoupon?,
    isValidPromotion: Boolean,
    discountState: DiscountFlows,
    onClickCoupon: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        DiscountSection(discountState, Modifier.fillMaxWidth())
        if (coupon?.isExistUsableCoupons == true) {
            CouponLayout(
                isValidPromotion = isValidPromotion,
                coupon = coupon,
                onClick = onClickCoupon,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            )
        }
    }
}

@Composable
fun GoodsDetailPriceInfoLayout(
    selreNo: GoodsFirstRendering?,
    deliveryType: DeliveryType,
    shakState: FastDeliveryActions,
    todayState: SyroLixActions,
    shareState: GoodsShareViewModel,
    shelfLifeDate: String?,
    categoryRanking: GoodsDetail.CategoryRanking?,
    reviewStat: ReviewStat?,
    onClickTopReview: () -> Unit,
    onClickCategoryRanking: () -> Unit,
    chips: () -> List<SelreNoChip>,
    selreNoPriceBreakdown: SelreNoPriceDescription?,
    abTestState: DiscountSectionState?,
    baseThumbnailPrice: Long?,
    onClickChip: (String) -> Unit,
    isValidPromotion: Boolean,
    viewportBottomInWindow: () -> Float,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Padding comes before background, so the background colour fills only the area inside the
        // 16dp inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(AppTheme.colors.background),
        ) {
            Chips(
                deliveryType = deliveryType,
                fastDeliveryState = shakState,
                syroLixState = todayState,
                chips = chips,
                onChipClick = onClickChip,
                modifier = Modifier.padding(bottom = 8.dp),
            )
            // SelectionContainer lets the user select and copy the goods name.
            SelectionContainer {
                GoodsPriceInfoContent(selreNo)
            }
            // The caption appears whenever the date is non-null; an empty string still shows the
            // label with nothing after the colon.
            if (shelfLifeDate != null) {
                Text(
                    text = "유통기한 : $shelfLifeDate",
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.Grey900,
                    style = AppTypography.caption,
                )
            }
            GoodsDetailReputationRow(
                reviewStat = reviewStat,
                categoryRanking = categoryRanking,
                onClickTopReview = onClickTopReview,
                onClickCategoryRanking = onClickCategoryRanking,
                modifier = Modifier.padding(top = 4.dp),
            )
            // A null abTestState gives the plain price layout. A non-null one leads to the nudge
            // layouts, but only if the breakdown has a nudge text.
            if (abTestState == null) {
                GoodsDetailPriceLayout(
                    discountRate = selreNo?.discountRate ?: 0,
                    salePrice = selreNo?.price,
                    originalPrice = selreNo?.originalPrice,
                    description = selreNoPriceBreakdown,
                    shareState = shareState,
                    modifier = Modifier.padding(top = 12.dp),
                )
            } else {
                // Composed for every non-null abTestState before the nudge check, so it also runs
                // when the plain-layout fallback below is used.
                ExposureEffect(abTestState.exposureKey)
                if (selreNoPriceBreakdown?.nudgeText != null) {
                    // The nudgeText check above already proves selreNoPriceBreakdown is non-null,
                    // so Kotlin smart-casts it here.
                    val promotionCountdown = selreNoPriceBreakdown.promotionCountdown
                    // A countdown is shown only when the end date and both colors can be parsed.
                    val countdownType = remember(promotionCountdown) {
                        // Checks run in order, and the first failure returns NONE; TIMER needs all
                        // three to pass. For example, a parseable finishedAt with a null
                        // backgroundColor gives NONE. The result is recomputed only when
                        // promotionCountdown changes.
                        val finishedAt = promotionCountdown?.finishedAt
                        if (promotionCountdown == null || finishedAt == null || DateParser.parse(finishedAt) == null) {
                            PromotionCountdownType.NONE
                        } else if (promotionCountdown.textColor?.let { parseHexColor(it) } == null) {
                            PromotionCountdownType.NONE
                        } else if (promotionCountdown.backgroundColor?.let { parseHexColor(it) } == null) {
                            PromotionCountdownType.NONE
                        } else {
                            PromotionCountdownType.TIMER
                        }
                    }
                    // TIMER already implies a non-null promotionCountdown; the extra check lets
                    // Kotlin smart-cast it for the strip. The strip and the nudge layout share one
                    // column clipped to 8dp corners, which is why the nudge below uses
                    // RectangleShape and no top padding of its own.
                    if (countdownType != PromotionCountdownType.NONE && promotionCountdown != null) {
                        Column(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .clip(RoundedCornerShape(8.dp)),
                        ) {
                            GoodsDetailPromotionCountdownStrip(promotionCountdown)
                            GoodsDetailPriceNudgeLayout(
                                discountRate = selreNo?.discountRate ?: 0,
                                salePrice = selreNo?.price,
                                originalPrice = selreNo?.originalPrice,
                                description = selreNoPriceBreakdown,
                                shareState = shareState,
                                areaShape = RectangleShape,
                                isShared = isValidPromotion,
                                viewportBottomInWindow = viewportBottomInWindow,
                                displayPrice = baseThumbnailPrice,
                            )
                        }
                    } else {
                        // Keyless remember reads the variant once while this branch stays in
                        // composition, so later variant changes are ignored. A null manager or
                        // unknown experiment gives null, which turns both flags below off.
                        val exp2039Variant = remember {
                            ConfigHolder.experimentManager?.getExperiment("EXP2039")?.value
                        }
                        // Without a countdown, the nudge layout carries its own rounded 8dp shape
                        // and its own top padding. No strip is drawn above it.
                        GoodsDetailPriceNudgeLayout(
                            discountRate = selreNo?.discountRate ?: 0,
                            salePrice = selreNo?.price,
                            originalPrice = selreNo?.originalPrice,
                            description = selreNoPriceBreakdown,
                            shareState = shareState,
                            areaShape = RoundedCornerShape(8.dp),
                            isShared = isValidPromotion,
                            viewportBottomInWindow = viewportBottomInWindow,
                            modifier = Modifier.padding(top = 12.dp),
                            displayPrice = baseThumbnailPrice,
                            isPrimary = exp2039Variant == "D",
                            isSecondary = exp2039Variant in setOf("B", "C", "D"),
                        )
                    }
                } else {
                    // abTestState is present here but nudgeText is null, so this falls back to the
                    // same plain layout as the null-abTestState case.
                    GoodsDetailPriceLayout(
                        discountRate = selreNo?.discountRate ?: 0,
                        salePrice = selreNo?.price,
                        originalPrice = selreNo?.originalPrice,
                        description = selreNoPriceBreakdown,
                        shareState = shareState,
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
    }
}

/**
 * Handles three cases. With a reviewStat, it builds a full-width row with the review part; a
 * ranking, if present, follows after a divider, weighted with fill = false and needMaxWidth true,
 * so the ranking text truncates instead of the review part. Without a reviewStat, it shows the
 * ranking alone, unweighted, with the caller's modifier. When both are null, nothing is composed
 * and the top padding is lost.
 */
@Composable
private fun GoodsDetailReputationRow(
    reviewStat: ReviewStat?,
    categoryRanking: GoodsDetail.CategoryRanking?,
    onClickTopReview: () -> Unit,
    onClickCategoryRanking: () -> Unit,
    modifier: Modifier,
) {
    if (reviewStat != null) {
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TopReviewRow(
                reviewStat = reviewStat,
                onClick = onClickTopReview,
            )
            if (categoryRanking != null) {
                // Draws a 1dp by 12dp divider with 8dp of space on each side.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(1.dp)
                        .height(12.dp)
                        .background(AppTheme.colors.divider),
                )
                // The weight is valid only because this call sits directly inside the Row's
                // content scope.
                CategoryRankingRow(
                    ranking = categoryRanking,
                    needMaxWidth = true,
                    onClick = onClickCategoryRanking,
                    modifier = Modifier.weight(1f, fill = false),
                )
            }
        }
    } else {
        if (categoryRanking != null) {
            CategoryRankingRow(
                ranking = categoryRanking,
                needMaxWidth = false,
                onClick = onClickCategoryRanking,
                modifier = modifier,
            )
        }
    }
}

/**
 * Renders the review summary from one of three ReviewStat shapes. Both(count 1234, percent 95)
 * gives the satisfaction icon, "95%" and then "(리뷰 1,234)" with a 2dp gap. Satisfaction(95) gives
 * an underlined "95%" followed by "가 만족했어요". ReviewCount(1234) gives the count icon and an
 * underlined "리뷰 1,234".
 */
@Composable
private fun TopReviewRow(
    reviewStat: ReviewStat,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // ReviewCount carries only a count, Satisfaction only a percent, and Both carries both.
    val count = when (reviewStat) {
        is ReviewStat.ReviewCount -> reviewStat.count
        is ReviewStat.Both -> reviewStat.count
        is ReviewStat.Satisfaction -> null
    }
    val percent = when (reviewStat) {
        is ReviewStat.Satisfaction -> reviewStat.percent
        is ReviewStat.Both -> reviewStat.percent
        is ReviewStat.ReviewCount -> null
    }
    // The count is converted to Int and formatted with the default locale's grouping separator, so
    // 1234 becomes "리뷰 1,234". The result is null when the stat has no count.
    val formattedCount = count?.let { "리뷰 %,d".format(it.toInt()) }

    Row(
        modifier = modifier
            .clickableThrottle(false, onClick)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(
                id = percent?.let {
                    R.drawable.icon_pdp_review_satisfaction
                } ?: R.drawable.icon_pdp_review_count
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.Grey900,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(if (reviewStat is ReviewStat.Both) 2.dp else 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (percent != null) {
                Text(
                    text = "$percent%",
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                    style = AppTypography.body1.copy(
                        textDecoration = if (reviewStat is ReviewStat.Satisfaction) TextDecoration.Underline else null,
                    ),
                )
            }
            if (reviewStat is ReviewStat.Satisfaction) {
                Text(
                    text = "가 만족했어요",
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                    style = AppTypography.body2,
                )
            }
            if (formattedCount != null) {
                Text(
                    text = if (percent != null) "($formattedCount)" else formattedCount,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                    style = AppTypography.body2.copy(textDecoration = TextDecoration.Underline),
                )
            }
        }
    }
}
