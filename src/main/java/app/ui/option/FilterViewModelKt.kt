package app.ui.option

import androidx.lifecycle.SavedStateHandle
import app.activityresult.ReportButton
import app.auth2.LoginGuard
import app.auth2.OptionGroupBriefUseCase
import app.cart.AddedCartUseCase
import app.coroutine.launchWithHandler
import app.folder.selection.GoodsOptionState
import app.fastdelivery.FastDeliveryActions
import app.navigation.ResultEvent
import app.offer.tracking.BannerInfo
import app.offer.tracking.CouponDownloadViewModel
import app.offer.tracking.DownloadState
import app.offer.tracking.OptionItem
import app.purchase.option.PurchaseOptionPanel
import app.repository.CartRepository2
import app.repository.ScheduleRepository
import app.repository.OrderSelectionSource
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.option.OptionDiscountPricing
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler
import com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel.ScreenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext

/**
 * The buy-option sheet's view model (app.ui3.OptionBottomSheetFragment, ActionStyle.BUY_OPTION):
 * [GoodsOptionViewModel]'s option picker, chosen options, totals, cart and failures under the
 * sheet's names, whose results go back to the sheet's caller as a [ResultEvent] (the goods detail's
 * CartOptionResultHandler); buy makes the checkout ([CheckoutOrderSubmit]) with the coupons of
 * [couponFilter]: [couponDownload]'s pricing of the chosen options, which also draws the price row's coupons.
 */
class FilterViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    optionRepository: CartRepository2,
    applyRestockNotification: RestockNotificationHandler,
    getOptionGroupBrief: OptionGroupBriefUseCase,
    internal val loginGuard: LoginGuard,
    addCartItemUseCase: AddedCartUseCase,
    shakDeliveryRepository: ScheduleRepository,
    val optionSheetFastDeliveryActions: FastDeliveryActions,
    val optionSheetSyroLixViewModel: syrolix.SyroLixViewModel,
    val optionSheetSyroLixActions: pelnevio.SyroLixActions,
    val priceAbuseReportButton: ReportButton,
    internal val orderSelectionSource: OrderSelectionSource,
    /** The chosen options as [couponDownload] reads them. */
    private val goodsOptionState: GoodsOptionState,
    internal val couponDownload: CouponDownloadViewModel,
    screenContext: ScreenContext,
) : GoodsOptionViewModel(
    savedStateHandle, optionRepository, getOptionGroupBrief, loginGuard, addCartItemUseCase, shakDeliveryRepository,
    applyRestockNotification, screenContext,
) {

    /** The price row: the coupon price of the chosen options and whether an order is being made. */
    class PriceState(
        val priceInfo: StateFlow<DownloadState>,
        val isPriceLoading: StateFlow<Boolean>,
    )

    /** The coupons of the chosen options (goods/{sno}/options/pricing answers them); [changeable] while they load. */
    class CouponFilter(val changeable: StateFlow<Boolean>, val applicable: StateFlow<OptionDiscountPricing?>)

    /** What the sheet shows while the options load (drawn as a spinner over the list, buttons off). */
    class SessionState(val isLoggedIn: StateFlow<Boolean>)

    /** The promotion banners under the option list. */
    class RelatedGoods(val items: StateFlow<List<PromotionBanner>>)

    val scope: CoroutineScope get() = screenContext

    /** Set by the sheet once it has started [fetchOptions], so a recreated sheet does not fetch again. */
    var isOptionsRequested = false

    /** The brief the goods detail fetched ahead (its groups are [initialGroups]; the options load with the view model). */
    var prefetchedOptionBrief: OptionGroupBrief? = null
    var initialGroups: List<OptionGroup>? = null
    var initialComponents: List<OptionComponent>? = null

    /** True when the sheet closes because the goods detail itself is being left. */
    var isClosingByDetailExit = false

    /** Not drawn as a simple sheet. */
    val isSimpleMode: Boolean = false

    val filterBarItems: StateFlow<List<PurchaseOptionPanel>> = selectedOptionsFlow
    internal val chosenOptionState: StateFlow<List<PurchaseOptionPanel>> get() = filterBarItems

    /** The chosen options' pricing (with the sheet's "coupon_sno" fixed), loading while [CouponFilter.changeable]. */
    internal val couponFilter = CouponFilter(couponDownload.downloadingFlow, couponDownload.pricingFlow)

    /** The order's fromAblypayBenefit flag: the sheet's "FROM_ABLYPAY_BENEFIT" (as the gift sheet's checkout sends it). */
    internal val isPreOrder: Boolean get() = fromAblyPayBenefit

    private val optionListOpen = MutableStateFlow(true)
    val isOptionListOpen: StateFlow<Boolean> = optionListOpen.asStateFlow()

    val totalQuantity: StateFlow<Int> = totalCountFlow
    val totalPrice: StateFlow<Long> = totalPriceFlow

    private val ordering = MutableStateFlow(false)
    val priceState = PriceState(couponDownload.uiState, ordering.asStateFlow())

    val sessionState = SessionState(progressTracker.isLoading)
    val relatedGoods = RelatedGoods(MutableStateFlow(emptyList()))

    val selectedOptionGroup: StateFlow<OptionGroup?> = pendingGroupFlow
    val optionComponents: StateFlow<List<OptionComponent>> = visibleComponentsFlow
    val expandedGroupIds: StateFlow<Set<Long>> = restockSnosFlow
    /** The order amount still missing for free delivery (0: free). */
    val remainingTime: StateFlow<Long> = minimumOrderAmount.asStateFlow()
    /** The minimum-order nudge of the brief. */
    val guideMessage: StateFlow<String?> = selectedGroupFlow
    val isDeliveryOnly: StateFlow<Boolean> = headlineToggleState.asStateFlow()

    /** The "fast delivery only" toggle ([isDeliveryToggleVisibleFlow]: SHAK goods departing today, TODAY goods, until an option is chosen). */
    val isDeliveryOnlyVisible: StateFlow<Boolean> = isDeliveryToggleVisibleFlow.stateIn(screenContext, SharingStarted.Eagerly, false)
    val isFastDeliveryAvailable: StateFlow<Boolean> = MutableStateFlow(false)
    val sheetMode: StateFlow<OptionItem?> = MutableStateFlow(null)
    val bannerInfo: StateFlow<BannerInfo> = optionKindFlow
    val optionBadges: StateFlow<Map<Int, List<OptionComponent>>> = depthComponentsFlow

    /** Shows the prefetched groups until the options (loading since the view model was made) arrive. */
    suspend fun fetchOptions() {
        if (optionGroups.value.isEmpty()) initialGroups?.let { optionGroups.value = it }
        if (visibleComponents.value.isEmpty()) initialComponents?.let { visibleComponents.value = it }
    }

    /** A resolved option is chosen as [GoodsOptionViewModel] chooses it; the picker closes. */
    override fun onOptionResolved(optionComponent: OptionComponent, option: Option) {
        super.onOptionResolved(optionComponent, option)
        optionListOpen.value = false
    }

    /** The option the goods detail handed over (its OPTION_COMPONENT) taken as picked. */
    fun selectOptionComponent(component: OptionComponent, option: Option) = onOptionResolved(component, option)

    fun onClickOptionComponent(component: OptionComponent) = onOptionSelected(component)

    /** A picked group's header opens that group again. */
    fun onClickExpand(group: OptionGroup) = onGroupSelected(group)

    fun onClickMoreOption() {
        optionListOpen.value = true
    }

    /** Back from the picker to the chosen options; with none chosen the sheet closes. */
    fun onClickCancelOptionSelect() {
        if (selectedOptions.value.isNotEmpty()) {
            optionListOpen.value = false
            resetOptionGroups()
        } else {
            emitResultEffect(ScreenResult.CLOSE, false)
        }
    }

    fun onDeliveryOnlyChangedChanged(isOn: Boolean) {
        headlineToggleState.value = isOn
        savedStateHandle["HEADLINE_TOGGLE_1LINE_IS_ON"] = isOn
        isSubmitting.value = isOn
        updateVisibleComponents()
    }

    fun deleteChosenOption(item: PurchaseOptionPanel) {
        removeItem(item)
        if (selectedOptions.value.isEmpty()) optionListOpen.value = true
    }

    /** One more ([count] > 0) or one less of [item]. */
    fun addEA(item: PurchaseOptionPanel, count: Int) = setItemChecked(item, count > 0)

    fun refresh() = updateTotals()

    /** The totals, then the coupons of the changed choice. */
    override fun updateTotals() {
        super.updateTotals()
        loadPricing()
    }

    /**
     * The chosen options' coupons, asked again for each change as [CouponDownloadViewModel.downloadCoupons] asks them
     * (a signed-in member's; a newer request replaces an older one; a failed one clears the loading flag); with no
     * option chosen they are cleared.
     */
    private fun loadPricing() {
        goodsOptionState.setChosenOptions(selectedOptions.value)
        if (selectedOptions.value.isEmpty()) couponDownload.clearPricing() else couponDownload.downloadCoupons()
    }

    override fun onClickBuy() {
        screenContext.launchWithHandler(
            block = {
                ordering.value = true
                try {
                    CheckoutOrderSubmit(this@FilterViewModel).submit()
                } finally {
                    ordering.value = false
                }
            },
            onError = ::onFailed,
        )
    }

    companion object {
        /** The groups of a prefetched brief, shown before the options load. */
        fun createInitialGroups(brief: OptionGroupBrief): List<OptionGroup> = brief.optionGroup

        /** The components already picked in a prefetched brief's groups. */
        fun createInitialComponents(brief: OptionGroupBrief): List<OptionComponent> =
            brief.optionGroup.mapNotNull { it.selectedOptionComponent }
    }
}
