/*
 * Builds the upper part of a goods detail screen with Jetpack Compose. renderTopWithViewModel
 * collects the view model's flows into Compose state and hands renderTop plain values, remembered
 * callbacks and lambdas that read state. renderTop then lays the sections out in a Column in a
 * fixed order: promotion banners, a signboard header or market layout, price, coupon, delivery
 * info, signboard section, sample reviews, codi goods and sponsored goods, with dividers between
 * them. Codi goods, sponsored goods, banners and the review summary travel as lambdas, so their
 * state is read only where it is used.
 */
package app.goods.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.PromotionBanners
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailCoupon
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary
import com.meltatec.feature.ably.domain.entity.GoodsAward
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.GoodsReviewInfo
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import goodsdetail.discount.DiscountFlows
import divider.ContentDivider
import app.ui.divider.SectionDivider
import experiment.Experiments
import app.fastdelivery.FastDeliveryActions
import app.favorite.state.FavoriteHandler
import goodsdetail.GoodsDetailViewModel
import app.delivery.ui3.CodiGoodsSection
import goodsdetailui.DeliveryInfoSection
import goodsdetailui.GoodsCouponSection
import goodsdetailui.GoodsPriceSection
import goodsdetailui.MarketSimpleLayout
import goodsdetailui.SampleReviewSection
import goodsdetailui.SignboardHeader
import goodsdetailui.SignboardSection
import app.delivery.ui3.SponsoredGoodsSection
import affiliate.viewmodel.FloatingUiHost
import affiliate.viewmodel.ReviewStat
import goodsstate.ReviewStatType
import io.sentry.compose.SentryModifier
import thirdparty.ThirdPartyDeliveryBanner
import pelnevio.SyroLixActions
import syrolix.SyroLixViewModel
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Renders the top sections from already unwrapped data. The lambda parameters promotionBanners,
 * codiGoods and sponsoredGoods are captured once by unkeyed remember blocks, so callers must pass
 * lambdas whose identity stays stable, as renderTopWithViewModel does. Otherwise the derived
 * visibility flags keep reading the first lambda.
 */
@Composable
fun renderTop(
    rendering: GoodsFirstRendering,
    favoriteHandler: FavoriteHandler,
    coupon: GoodsDetailCoupon?,
    couponTitle: String?,
    reviewSummary: () -> GoodsDetailReviewSummary?,
    reviewInfo: GoodsReviewInfo?,
    goods: GoodsBasic.Goods?,
    goodsDetail: GoodsDetail?,
    discountFlows: DiscountFlows,
    fastDeliveryActions: FastDeliveryActions,
    syroLixActions: SyroLixActions,
    syroLixViewModel: SyroLixViewModel,
    floatingUiHost: FloatingUiHost,
    award: GoodsAward?,
    codiGoods: () -> Any?,
    sponsoredGoods: () -> Any?,
    viewModel: GoodsDetailViewModel?,
    promotionBanners: () -> Any?,
    onCodiGoodsMore: () -> Unit,
    onEmitSnackBar: (String) -> Unit,
    visible: Boolean,
    viewportBottomInWindow: () -> Unit,
    modifier: Modifier
) {
    // When the goods is null or its delivery type has no match, get returns null and the STANDARD
    // type is used. The value is recomputed only when the goods instance changes.
    val deliveryType = remember(goods) {
        DeliveryType.get(goods?.deliveryTypeInfo?.deliveryType) ?: DeliveryType.STANDARD
    }
    // Variant "B" of experiment EXP2035 shows the delivery arrival info
    val deliveryArrivalVariant = remember {
        // This remember has no key, so the variant is read once for as long as this composable
        // stays in the composition. A null provider or a missing experiment gives null, which
        // later hides the arrival info.
        Experiments.provider?.find("EXP2035")?.variant
    }

    // This banner is emitted before and outside the Column, and only for THIRD_PL delivery.
    if (deliveryType == DeliveryType.THIRD_PL) {
        ThirdPartyDeliveryBanner(syroLixViewModel)
    }

    Column(modifier = Modifier.sentryTag("GoodsDetailTop").then(modifier.fillMaxWidth())) {
        // derivedStateOf reads the lambda, so this scope recomposes only when the banner value
        // switches between null and non-null, not on every banner update. PromotionBanners gets
        // the lambda itself and reads the current value.
        val isPromotionVisible by remember {
            derivedStateOf { promotionBanners() != null }
        }
        if (isPromotionVisible) {
            PromotionBanners(promotionBanners, Modifier.sentryTag("GoodsDetailTop"))
        }

        // The signboard is rebuilt only when goods changes. A null goods gives a null signboard,
        // which selects the branches below.
        val signboard = remember(goods) {
            goods?.toSignboard()
        }

        val storeCategoryIcon = goodsDetail?.storeCategoryIcon

        // This is true whenever the detail's market carries a garneRixBroadcastSno, whatever its
        // value. It is false while the detail is still null.
        val hasGarneRix = goodsDetail?.goods?.market?.garneRixBroadcastSno != null

        // There are three outcomes. With a signboard, the header is shown. Without a signboard but
        // with a loaded detail, the simple market layout is shown. When both are null, neither
        // appears and only the divider below is drawn.
        if (signboard != null) {
            // This flag only reports whether the detail has loaded. It is false while the header
            // is drawn from the goods alone.
            val isMarketModuleVisible = goodsDetail != null

            // The callbacks are remembered with their captured values as keys, so they keep the
            // same identity across recompositions and are replaced only when a key changes.
            // Children therefore do not see a new parameter each frame.
            val onSignboardClick: () -> Unit = remember(viewModel, signboard) {
                { viewModel?.onSignboardClick(signboard) }
            }
            val onSellerProfileClick: () -> Unit = remember(storeCategoryIcon, favoriteHandler) {
                { favoriteHandler.logEvent(storeCategoryIcon) }
            }
            val onSellerNicknameTooltipReady: () -> Unit = remember(favoriteHandler) {
                { favoriteHandler.refresh() }
            }

            SignboardHeader(
                signboard,
                storeCategoryIcon,
                isMarketModuleVisible,
                onSignboardClick,
                onSellerProfileClick,
                Modifier.sentryTag("GoodsDetailTop"),
                hasGarneRix,
                onSellerNicknameTooltipReady
            )
        } else if (goodsDetail != null) {
            // A missing componentVisibility or beautyComponent counts as the market module being
            // off.
            val isMarketModuleOn = goodsDetail.componentVisibility?.beautyComponent?.market ?: false
            MarketSimpleLayout(
                rendering,
                isMarketModuleOn,
                storeCategoryIcon,
                favoriteHandler,
                Modifier.sentryTag("GoodsDetailTop"),
                hasGarneRix
            )
        }

        SectionDivider(Modifier.sentryTag("GoodsDetailTop"))

        // The State object is kept here, and its value is read when GoodsPriceSection is called.
        // Each discount change therefore recomposes this scope.
        val discountState = discountFlows.discountState.collectAsStateWithLifecycle()

        val country = goodsDetail?.productInfoProvisionNotice?.country
        val categoryRanking = goodsDetail?.categoryRanking

        // reviewStat is null when the view model or its stat type is missing, when there is no
        // review info, or when the count is 0. CONTROL also maps to null. For example, a count of
        // 12 with BOTH gives CountAndPercent(12, positivePercent), and PERCENTAGE gives
        // Percent(positivePercent).
        val reviewStat = viewModel?.reviewStatType?.let { statType ->
            if (reviewInfo != null && reviewInfo.count > 0) {
                when (statType) {
                    ReviewStatType.CONTROL -> null
                    ReviewStatType.COUNT -> ReviewStat.Count(reviewInfo.count)
                    ReviewStatType.PERCENTAGE -> ReviewStat.Percent(reviewInfo.positivePercent)
                    ReviewStatType.BOTH -> ReviewStat.CountAndPercent(reviewInfo.count, reviewInfo.positivePercent)
                }
            } else {
                null
            }
        }

        val priceDescription = goods?.priceDescription

        val baseThumbnailPrice = goods?.priceInfo?.baseThumbnailPrice

        val onPriceTap: () -> Unit = remember(viewModel) {
            { viewModel?.onPriceTap() }
        }
        val onPriceMore: () -> Unit = remember(goodsDetail, viewModel) {
            { viewModel?.onPriceMore(goodsDetail) }
        }
        // This wraps the detail in a lambda that changes identity only when goodsDetail changes,
        // so the price section can read the detail lazily.
        val goodsDetailProvider: () -> GoodsDetail? = remember(goodsDetail) {
            { goodsDetail }
        }

        GoodsPriceSection(
            rendering,
            deliveryType,
            fastDeliveryActions,
            syroLixActions,
            floatingUiHost,
            country,
            categoryRanking,
            reviewStat,
            onPriceTap,
            onPriceMore,
            goodsDetailProvider,
            priceDescription,
            discountState.value,
            baseThumbnailPrice,
            onEmitSnackBar,
            visible,
            viewportBottomInWindow,
            Modifier.sentryTag("GoodsDetailTop")
        )

        // Only the presence of a title is passed on. The title text itself is not used by this
        // section.
        val hasCouponTitle = couponTitle != null
        val onCouponTap: () -> Unit = remember(viewModel) {
            { viewModel?.onCouponTap() }
        }
        GoodsCouponSection(
            coupon,
            hasCouponTitle,
            discountFlows,
            onCouponTap,
            Modifier.sentryTag("GoodsDetailTop")
        )
        ContentDivider(Modifier.sentryTag("GoodsDetailTop"))

        // The delivery section needs the basic goods and is skipped while it is null. The divider
        // after it is drawn either way.
        if (goods != null) {
            val deliveryTypeInfo = goods.deliveryTypeInfo
            val salesMethodInfo = goods.salesMethodInfo
            val detailGoods = goodsDetail?.goods
            val deliveryMessage = goodsDetail?.deliveryMessage
            // The arrival info is passed only when the variant read at the start is exactly "B".
            // Otherwise null is passed, even when the detail carries arrival info.
            val deliveryArrivalInfo = goodsDetail?.deliveryArrivalInfo?.takeIf { deliveryArrivalVariant == "B" }

            val onTodayClick: () -> Unit = remember(viewModel) {
                { viewModel?.onTodayClick() }
            }
            val onTooltipClick: () -> Unit = remember(viewModel) {
                { viewModel?.onTooltipClick() }
            }
            // The String-taking callbacks forward their argument to the view model unchanged. A
            // null view model turns them into no-ops.
            val onArrival: (String) -> Unit = remember(viewModel) {
                { value -> viewModel?.onArrival(value) }
            }
            val onSalesMethodClick: (String) -> Unit = remember(viewModel) {
                { value -> viewModel?.onSalesMethodClick(value) }
            }

            DeliveryInfoSection(
                deliveryTypeInfo,
                salesMethodInfo,
                detailGoods,
                award,
                onTodayClick,
                fastDeliveryActions,
                syroLixActions,
                syroLixViewModel,
                onTooltipClick,
                Modifier.sentryTag("GoodsDetailTop"),
                deliveryMessage,
                deliveryArrivalInfo,
                null,
                onArrival,
                onSalesMethodClick
            )
        }
        ContentDivider(Modifier.sentryTag("GoodsDetailTop"))

        // The signboard appears a second time as its own section. Its trailing divider is drawn
        // only together with it.
        if (signboard != null) {
            val onSignboardTap: () -> Unit = remember(viewModel, signboard) {
                { viewModel?.onSignboardTap(signboard) }
            }
            SignboardSection(
                signboard,
                onSignboardTap,
                Modifier.sentryTag("GoodsDetailTop")
            )
            ContentDivider(Modifier.sentryTag("GoodsDetailTop"))
        }

        // The review summary is passed as a lambda, so the reading and its recompositions happen
        // inside SampleReviewSection.
        SampleReviewSection(
            reviewSummary,
            reviewInfo,
            viewModel,
            Modifier.sentryTag("GoodsDetailTop")
        )

        CodiGoodsSection(
            codiGoods,
            onCodiGoodsMore,
            Modifier.sentryTag("GoodsDetailTop")
        )

        // The middle divider separates the two lists, so it needs both of them. For example, with
        // codi goods null and sponsored goods present, this divider is skipped and only the
        // closing divider below is drawn.
        val isCodiGoodsDividerVisible by remember {
            derivedStateOf { codiGoods() != null && sponsoredGoods() != null }
        }
        if (isCodiGoodsDividerVisible) {
            SectionDivider(Modifier.sentryTag("GoodsDetailTop"))
        }

        SponsoredGoodsSection(
            sponsoredGoods,
            Modifier.sentryTag("GoodsDetailTop")
        )

        // The closing divider appears when at least one of the two lists is present, and
        // disappears when both are null.
        val isSponsoredDividerVisible by remember {
            derivedStateOf { codiGoods() != null || sponsoredGoods() != null }
        }
        if (isSponsoredDividerVisible) {
            SectionDivider(Modifier.sentryTag("GoodsDetailTop"))
        }
    }
}

/**
 * Connects a GoodsDetailViewModel to renderTop. It collects each flow with
 * collectAsStateWithLifecycle, which collects only while the lifecycle is at least STARTED. Flows
 * read with `by` are unwrapped here and recompose this function. The rest are kept as State
 * objects and read inside lambdas, so the sections that use them recompose instead.
 */
@Composable
fun renderTopWithViewModel(
    viewModel: GoodsDetailViewModel,
    visible: Boolean,
    viewportBottomInWindow: () -> Unit,
    modifier: Modifier = Modifier
) {
    val couponHolder = viewModel.couponHolder
    val codiGoodsHolder = viewModel.codiGoodsHolder
    val firstRendering by viewModel.firstRendering.collectAsStateWithLifecycle()
    val downloadableCoupon by couponHolder.downloadableCoupon.collectAsStateWithLifecycle()
    val goodsDetailCoupon by couponHolder.goodsDetailCoupon.collectAsStateWithLifecycle()
    val goodsBasic by viewModel.goodsBasic.collectAsStateWithLifecycle()
    val goodsDetailState = viewModel.goodsDetail.collectAsStateWithLifecycle()
    val reviewSummaryState = viewModel.reviewSummaryHolder.reviewSummary.collectAsStateWithLifecycle()
    val codiGoodsState = codiGoodsHolder.codiGoods.collectAsStateWithLifecycle()
    val sponsoredGoodsState = codiGoodsHolder.sponsoredGoods.collectAsStateWithLifecycle()
    val goodsAward by viewModel.awardHolder.award.collectAsStateWithLifecycle()
    val promotionBannersState = viewModel.bannerHolder.banners.collectAsStateWithLifecycle()
    val favoriteHandler by viewModel.favoriteHandler.collectAsStateWithLifecycle()

    // A null downloadable coupon gives a null title, which renderTop turns into hasCouponTitle ==
    // false.
    val couponTitle = downloadableCoupon?.displayTitle
    val reviewInfo = reviewSummaryState.value?.review
    val goods = goodsBasic?.goods
    val goodsDetail = goodsDetailState.value

    // The method references are remembered so that renderTop receives the same function object on
    // every recomposition.
    val onCodiGoodsMore = remember(codiGoodsHolder) {
        codiGoodsHolder::onClickCodiGoodsMore
    }
    val onEmitSnackBar = remember(viewModel) {
        viewModel::onEmitSnackBar
    }
    // The review summary is withheld until the goods detail has loaded. Both State objects keep
    // their identity, so this lambda is created once and still sees the latest values.
    val reviewSummary: () -> GoodsDetailReviewSummary? = remember(goodsDetailState, reviewSummaryState) {
        { if (goodsDetailState.value != null) reviewSummaryState.value else null }
    }
    // Each lambda reads its State lazily. This matches renderTop's unkeyed remember blocks, which
    // need stable lambdas to track later changes.
    val codiGoods: () -> Any? = remember(codiGoodsState) {
        { codiGoodsState.value }
    }
    val sponsoredGoods: () -> Any? = remember(sponsoredGoodsState) {
        { sponsoredGoodsState.value }
    }
    val promotionBanners: () -> Any? = remember(promotionBannersState) {
        { promotionBannersState.value }
    }

    // The caller's modifier is prefixed with the "GoodsDetailTopLayout" tag. renderTop then adds
    // its own "GoodsDetailTop" tag and fills the width.
    renderTop(
        rendering = firstRendering,
        favoriteHandler = favoriteHandler,
        coupon = goodsDetailCoupon,
        couponTitle = couponTitle,
        reviewSummary = reviewSummary,
        reviewInfo = reviewInfo,
        goods = goods,
        goodsDetail = goodsDetail,
        discountFlows = viewModel.discountViewModel,
        fastDeliveryActions = viewModel.fastDeliveryActions,
        syroLixActions = viewModel.syroLixActions,
        syroLixViewModel = viewModel.syroLixViewModel,
        floatingUiHost = viewModel.floatingUiHost,
        award = goodsAward,
        codiGoods = codiGoods,
        sponsoredGoods = sponsoredGoods,
        viewModel = viewModel,
        promotionBanners = promotionBanners,
        onCodiGoodsMore = onCodiGoodsMore,
        onEmitSnackBar = onEmitSnackBar,
        visible = visible,
        viewportBottomInWindow = viewportBottomInWindow,
        modifier = Modifier.sentryTag("GoodsDetailTopLayout").then(modifier)
    )
}
