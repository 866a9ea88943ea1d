/*
 * Loads a product's discount data and turns it into three published states: a price summary, an
 * optional pay-benefit presenter and the ordered list of rows for the discount section.
 * resolveLogging is the first-load path: it clears the summary, fetches the discount, awaits the
 * basic and detail data, then calls updateDiscount. A Refresh event repeats the fetch using the
 * basic and detail values already held in goodsDetailDom. updateDiscount decides the pay benefit
 * first, because both the summary and the row list are built from it.
 */
package goodsdetail.discount

import repository.GoodsDetailRepository
import app.tracing.PerformanceTracer
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import com.meltatec.feature.ably.domain.entity.order.expectedPrice
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscount
import com.meltatec.feature.ably.domain.dto.goods.discount.GoodsDetailDiscountGroup
import com.meltatec.feature.ably.viewmodel.state.goodsdetail.dom.GoodsDetailDom
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.util.entity.logging.Logging
import com.garlatec.android.util.exception.ResponseException
import goodsdetail.discount.DiscountSection.PointHistoryItem
import goodsdetail.discount.DiscountSection.PointLimitItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Deferred
import screen.ScreenContext
import storage.datastore.DataStorePreferences

/*
# 상품상세 할인정보 뷰모델
*/
class GoodsDetailDiscountViewModel2 @Inject constructor(
    private val goodsDetailRepository: GoodsDetailRepository,
    private val goodsDetailDom: GoodsDetailDom,
    private val preferenceProvider: DataStorePreferences,
    private val goodsDetailDiscountComponentFactory: GoodsDetailDiscountBinder,
    private val goodsDetailDiscountPriceStateFactory: GoodsDetailDiscountViewModel.Factory,
    private val goodsDetailDiscountAblyPayStateFactory: PayBenefitPresenter.PresenterFactory,
    private val screenContext: ScreenContext,
) : DiscountFlows {

    private val discountPriceState = MutableStateFlow<GoodsDetailDiscountViewModel?>(null)
    val discountPriceFlow = discountPriceState.asStateFlow()

    override val discountFlow: StateFlow<GoodsDetailDiscountViewModel?>
        get() = discountPriceFlow

    private val payBenefitState = MutableStateFlow<PayBenefitPresenter?>(null)
    val payBenefitFlow = payBenefitState.asStateFlow()

    override val benefitFlow: StateFlow<List<Any>>
        get() = itemsFlow

    private val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val itemsFlow = itemsState.asStateFlow()

    init {
        // A refresh refetches the discount, then reprices with the loaded sale price and pay data.
        screenContext.registerAimHandler(DiscountEvent.Refresh::class) {
            screenContext.launch {
                val discount = fetchDiscount()
                // Before basic data has loaded, the sale price falls back to 0 and the pay data to
                // null.
                val salePrice = goodsDetailDom.basicFlow.value?.goods?.priceInfo?.thumbnailPrice ?: 0L
                updateDiscount(salePrice, discount, goodsDetailDom.detailFlow.value?.ablyPay)
            }
        }
    }

    private fun getSharedLogging(): Map<String, Any?> = emptyMap()

    private suspend fun updateDiscount(
        price: Long,
        discount: GoodsDetailDiscount?,
        benefit: AblyPayBenefit?,
    ) {
        // An unset preference counts as expanded.
        val isExpanded =
            preferenceProvider.getBoolean("IS_EXPANDED_MAX_DISCOUNT_IN_GOODS_DETAIL")
                .first() ?: true
        // Elvis binds tighter than the comparison, so a benefit with no first-order benefit counts
        // as 0 and is dropped; it is kept only when the expected price for this sale price is
        // above 0.
        val payBenefit = benefit?.takeIf {
            it.firstOrderBenefit?.expectedPrice(price) ?: 0L > 0L
        }?.let {
            goodsDetailDiscountAblyPayStateFactory.create(
                ablyPayBenefit = it,
            )
        }
        payBenefitState.value = payBenefit


        // When the fetch failed or returned nothing, a placeholder is built with the sale price in
        // both of its first two fields and no groups, so the summary still has a value to show.
        val discountPrice = discount
            ?: GoodsDetailDiscount(
                price,
                price,
                null,
                Logging(),
                emptyList()
            )
       val priceState = goodsDetailDiscountPriceStateFactory.create(
            item = discountPrice,
            payBenefitState = payBenefit,
            isExpanded = isExpanded
        )
        discountPriceState.value = priceState

        val discountGroups = discount?.discountGroups ?: emptyList()
        // The shared binder gets the logging provider that coupon rows read below, and its
        // calculator's pending requests are cleared before the new rows are built.
        with (goodsDetailDiscountComponentFactory) {
            analyticsProvider = this@GoodsDetailDiscountViewModel2::getSharedLogging
            calculator.pendingRequests.clear()
        }

        val items = buildList<Any> {
            // A PointLimitItem(0) separator goes before every group except the first, so three
            // groups give two separators. It is added before the display type is checked, so a
            // group of another type still gets a separator even though it adds no rows.
            discountGroups.forEachIndexed { index, group ->
                if (index != 0) {
                    add(PointLimitItem(0))
                }

                // Each known display type adds a header with the group's title and end date, then
                // one state per item. The three types differ only in which factory builds that
                // state.
                when (group.displayType) {
                    GoodsDetailDiscountGroup.DisplayType.STATIC -> {
                        add(
                            PointHistoryItem(
                                title = group.title,
                                date = group.finishedAt
                            )
                        )
                        group.items.forEach { item ->
                            val discountItemState = goodsDetailDiscountComponentFactory.staticStateFactory.create(
                                GoodsDetailDiscountComponent(group.groupType, item.key, item.title, item.amount, item.logging, Unit),
                            )
                            add(discountItemState)
                        }
                    }
                    GoodsDetailDiscountGroup.DisplayType.CHECKABLE -> {
                        add(
                            PointHistoryItem(
                                title = group.title,
                                date = group.finishedAt
                            )
                        )
                        group.items.forEach { item ->
                            val discountItemState =
                                goodsDetailDiscountComponentFactory.checkableStateFactory.create(
                                    GoodsDetailDiscountComponent(group.groupType, item.key, item.title, item.amount, item.logging, Unit),
                                )
                            add(discountItemState)
                        }
                    }
                    GoodsDetailDiscountGroup.DisplayType.ISSUABLE -> {
                        add(
                            PointHistoryItem(
                                title = group.title,
                                date = group.finishedAt
                            )
                        )
                        // For issuable rows, a missing coupon detail becomes sno 0 and not issued.
                        group.items.forEach { item ->
                            val couponState = goodsDetailDiscountComponentFactory.couponStateFactory.create22(
                                getLogging = goodsDetailDiscountComponentFactory.analyticsProvider,
                                component = GoodsDetailDiscountComponent(group.groupType, item.key, item.title, item.amount, item.logging, DiscountCouponViewModel.Factory.CouponDetail(sno = item.detail?.sno ?: 0L, isIssued = item.detail?.isIssued ?: false),)
                            )
                            add(couponState)
                        }
                    }
                    else -> {}
                }
            }

            // The pay benefit always goes last. A "포인트" header is added only if the last group is
            // not already titled that way, and a separator only if there is a group at all. For
            // example, with no groups the list is just a header and the benefit; when the last
            // group is "포인트", the benefit sits directly under that group's rows.
            if (payBenefit != null) {
                val lastGroup = discountGroups.lastOrNull()
                if (lastGroup?.title != "포인트") {
                    if (lastGroup != null) {
                        add(PointLimitItem(0))
                    }
                    add(
                        PointHistoryItem(
                            title = "포인트",
                            date = null
                        )
                    )
                }
                add(payBenefit)
            }
        }
        // The whole list is replaced at once, so collectors never see a partly built list.
        itemsState.value = items
    }

    /**
     * 상품, 결제 혜택 상세 + 할인정보
     */
    suspend fun resolveLogging(
        deferredBasic: Deferred<GoodsBasic>,
        deferredDetail: Deferred<GoodsDetail>,
    ): Logging {
        // Collectors see null until this load's summary is published.
        discountPriceState.value = null

        // 할인 정보
        val discount: GoodsDetailDiscount? = fetchDiscount()

        // The tracker is finished once the discount request returns, before waiting on the basic
        // and detail data.
        goodsDetailDom.performanceTracker.finish()

        val basic = deferredBasic.await()
        // 판매가
        val price = basic.goods.priceInfo.thumbnailPrice

        val detail = deferredDetail.await()
        // 결제 혜택
        val benefit = detail.ablyPay

        // 가격적용
        updateDiscount(price, discount, benefit)

        // Falls back to an empty Logging when the discount could not be fetched.
        return discount?.logging ?: Logging()
    }

    private suspend fun fetchDiscount(): GoodsDetailDiscount? {
        // A ResponseException is passed to the screen's error handling and turned into null, so
        // callers carry on with placeholder prices; any other exception propagates.
        return try {
            PerformanceTracer.trace("최대할인적용가", "resource") {
                goodsDetailRepository.getDiscount(goodsDetailDom.targetParams.goodsSno, goodsDetailDom.targetParams.couponSno)
            }
        } catch (e: ResponseException) {
            screenContext.handleError(e)
            null
        }
    }
}
