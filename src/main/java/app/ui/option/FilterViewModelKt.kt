package app.ui.option

import androidx.lifecycle.SavedStateHandle
import app.activityresult.ReportButton
import app.auth2.LoginGuard
import app.auth2.OptionGroupBriefUseCase
import app.auth4.AnonymousParams
import app.cart.AddedCartUseCase
import app.coroutine.launchWithHandler
import app.fastdelivery.FastDeliveryActions
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.offer.tracking.BannerInfo
import app.offer.tracking.DownloadState
import app.offer.tracking.OptionItem
import app.offer.tracking.PurchaseOptionViewModel
import app.purchase.option.PurchaseOptionPanel
import app.repository.CartRepository2
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.OptionGroup
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.domain.entity.promotion.PromotionBanner
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler
import com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel.ScreenResult
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import screen.ScreenContext
import target.ActionGroup
import java.util.EmptyStackException

/**
 * The buy-option sheet's view model (app.ui3.OptionBottomSheetFragment, ActionStyle.BUY_OPTION):
 * the option picker of [OptionViewModel], the chosen options with their counts and totals, and
 * the cart and buy buttons, whose results go back to the sheet's caller as a [ResultEvent] (the
 * goods detail's CartOptionResultHandler). Cart, buy and totals follow
 * com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel.
 */
class FilterViewModel(
    savedStateHandle: SavedStateHandle,
    optionRepository: CartRepository2,
    applyRestockNotification: RestockNotificationHandler,
    private val getOptionGroupBrief: OptionGroupBriefUseCase,
    internal val loginGuard: LoginGuard,
    private val addCartItemUseCase: AddedCartUseCase,
    val optionSheetFastDeliveryActions: FastDeliveryActions,
    val optionSheetSyroLixViewModel: syrolix.SyroLixViewModel,
    val optionSheetSyroLixActions: pelnevio.SyroLixActions,
    val priceAbuseReportButton: ReportButton,
    screenContext: ScreenContext,
) : OptionViewModel(savedStateHandle, optionRepository, applyRestockNotification, screenContext) {

    /** The price row: the coupon price of the chosen options and whether an order is being made. */
    class PriceState(
        val priceInfo: StateFlow<DownloadState>,
        val isPriceLoading: StateFlow<Boolean>,
    )

    /** What the sheet shows while the options load (drawn as a spinner over the list, buttons off). */
    class SessionState(val isLoggedIn: StateFlow<Boolean>)

    /** The promotion banners under the option list. */
    class RelatedGoods(val items: StateFlow<List<PromotionBanner>>)

    val scope: CoroutineScope get() = screenContext

    /** Set by the sheet once it has started [fetchOptions], so a recreated sheet does not fetch again. */
    var isOptionsRequested = false

    /** The brief the goods detail fetched ahead; [fetchOptions] uses it instead of asking again. */
    var prefetchedOptionBrief: OptionGroupBrief? = null
    var initialGroups: List<OptionGroup>? = null
    var initialComponents: List<OptionComponent>? = null

    /** True when the sheet closes because the goods detail itself is being left. */
    var isClosingByDetailExit = false

    /** Not drawn as a simple sheet. */
    val isSimpleMode: Boolean = false

    private val chosenOptions = MutableStateFlow<List<PurchaseOptionPanel>>(emptyList())
    val filterBarItems: StateFlow<List<PurchaseOptionPanel>> = chosenOptions.asStateFlow()

    private val optionListOpen = MutableStateFlow(true)
    val isOptionListOpen: StateFlow<Boolean> = optionListOpen.asStateFlow()

    private val quantity = MutableStateFlow(0)
    val totalQuantity: StateFlow<Int> = quantity.asStateFlow()

    private val price = MutableStateFlow(0L)
    val totalPrice: StateFlow<Long> = price.asStateFlow()

    private val ordering = MutableStateFlow(false)
    val priceState = PriceState(MutableStateFlow<DownloadState>(DownloadState.NoneState), ordering.asStateFlow())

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

    private val deliveryToggleVisible = MutableStateFlow(true)
    /** The "fast delivery only" toggle shows for SHAK and TODAY goods until an option is chosen. */
    val isDeliveryOnlyVisible: StateFlow<Boolean> = deliveryToggleVisible.asStateFlow()
    val isFastDeliveryAvailable: StateFlow<Boolean> = MutableStateFlow(false)
    val sheetMode: StateFlow<OptionItem?> = MutableStateFlow(null)
    val bannerInfo: StateFlow<BannerInfo> = optionKindFlow
    val optionBadges: StateFlow<Map<Int, List<OptionComponent>>> = depthComponentsFlow

    /** Seeds the prefetched groups, then loads the brief (the prefetched one when there is one). */
    suspend fun fetchOptions() {
        initialGroups?.let { optionGroups.value = it }
        initialComponents?.let { visibleComponents.value = it }
        try {
            OptionGroupLoader(this).load()
            deliveryToggleVisible.value = deliveryType.value == DeliveryType.SHAK || deliveryType.value == DeliveryType.TODAY
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (t: Throwable) {
            emit(UiEvent.ErrorDialogEvent(t, MessageIds.common_err_system_desc))
        }
    }

    override suspend fun getOptionGroupBrief(): OptionGroupBrief? =
        prefetchedOptionBrief?.also { prefetchedOptionBrief = null } ?: getOptionGroupBrief.getOptionGroupBrief(goodsSno)

    override fun isRestockAvailable(): Flow<Boolean> = isDeliveryOnlyVisible

    override fun onNoMoreOptions() {
        optionGroups.value.firstOrNull()?.let { onGroupSelected(it) }
    }

    /** After a pick only the first group is open again, ready for the next option. */
    override fun resetOptionGroups() {
        super.resetOptionGroups()
        optionGroups.value.firstOrNull()?.let { onGroupSelected(it) }
    }

    /** A resolved option goes first in the chosen list (or counts up when already there); the picker closes. */
    override fun onOptionResolved(curComponent: OptionComponent, selectedOption: Option) {
        val chosen = chosenOptions.value.find { it.totalState.value.sno == selectedOption.sno }
        if (chosen != null && selectedComponent.value == null) {
            chosen.setChecked(true)
        } else {
            chosenOptions.value = listOf<PurchaseOptionPanel>(
                PurchaseOptionViewModel(selectedOption, curComponent, selectedComponent.value, screenContext)
            ) + chosenOptions.value
        }
        resetOptionGroups()
        deliveryToggleVisible.value = false
        optionListOpen.value = false
        refresh()
    }

    /** The option the goods detail handed over (its OPTION_COMPONENT) taken as picked. */
    fun selectOptionComponent(component: OptionComponent, option: Option) = onOptionResolved(component, option)

    fun onClickOptionComponent(component: OptionComponent) = onOptionSelected(component)

    fun onClickExpand(option: Option) {
        optionGroups.value.firstOrNull { it.selectedOptionComponent?.goodsOption?.sno == option.sno }?.let { onGroupSelected(it) }
    }

    fun onClickMoreOption() {
        optionListOpen.value = true
    }

    /** Back from the picker to the chosen options; with none chosen the sheet closes. */
    fun onClickCancelOptionSelect() {
        if (chosenOptions.value.isNotEmpty()) {
            optionListOpen.value = false
            resetOptionGroups()
        } else {
            emitResult(ScreenResult.CLOSE, false)
        }
    }

    fun onDeliveryOnlyChangedChanged(isOn: Boolean) {
        headlineToggleState.value = isOn
        savedStateHandle["HEADLINE_TOGGLE_1LINE_IS_ON"] = isOn
        isSubmitting.value = isOn
        updateVisibleComponents()
    }

    fun deleteChosenOption(item: PurchaseOptionPanel) {
        chosenOptions.value = chosenOptions.value - item
        if (chosenOptions.value.isEmpty()) optionListOpen.value = true
        refresh()
    }

    /** One more ([count] > 0) or one less of [item]. */
    fun addEA(item: PurchaseOptionPanel, count: Int) {
        item.setChecked(count > 0)
        refresh()
    }

    /** Totals from the whole chosen list: 12000 × 2 and 5000 × 1 give 3 pieces, 29000. */
    fun refresh() {
        var count = 0
        var sum = 0L
        chosenOptions.value.forEach { item ->
            count += item.priceState.value
            sum += item.totalState.value.price * item.priceState.value
        }
        quantity.value = count
        price.value = sum
    }

    fun onClickCart(keepOpen: Boolean = false) {
        screenContext.launchWithHandler(
            block = {
                val chosen = chosenOptions.value.map { it.chosenOption }
                val addedCarts = addCartItemUseCase.fetchAddedCarts(goodsSno, chosen, keepOpen)
                emitResult(ScreenResult.SUCCESS_ADD_CART, true, mapOf("added_carts" to addedCarts))
            },
            onError = ::onFailed,
        )
    }

    fun onClickBuy() {
        screenContext.launchWithHandler(
            block = {
                if (chosenOptions.value.isEmpty()) throw EmptyStackException()
                ordering.value = true
                try {
                    loginGuard.requireLogin(::getSignInStatus)
                } finally {
                    ordering.value = false
                }
                emitResult(ScreenResult.SUCCESS_ORDER, true)
            },
            onError = ::onFailed,
        )
    }

    /** Suspends until the anonymous sign-in sheet reports back, with whether the user signed in. */
    internal suspend fun getSignInStatus(): Boolean = suspendCancellableCoroutine { cont ->
        emit(
            DialogEvent.ComponentActionSkinInfo(
                action = ActionGroup.ANONYMOUS,
                args = mapOf("ANONYMOUS_PARAM" to AnonymousParams()),
                onResult = AnonymousResultCallback(cont),
            )
        )
    }

    private fun emitResult(type: ScreenResult, clearSelection: Boolean, data: Map<String, Any> = emptyMap()) {
        val extra = mutableMapOf<String, Any>(
            "type" to type,
            "goods_sno" to goodsSno,
            "CHOSEN_OPTIONS" to ArrayList(chosenOptions.value.map { it.chosenOption }),
        ).apply { this += data }
        emit(ResultEvent(extra))
        if (clearSelection) chosenOptions.value = emptyList()
    }

    /** A known answer with code "12" asks to change the cart (yes: adds again, keeping it open). */
    internal fun onFailed(throwable: Throwable) {
        if (throwable is ResponseKnownException && throwable.detail?.code == "12") {
            screenContext.launch {
                val dialogEffect = DialogEvent.DialogParams(
                    message = throwable.detail?.message.orEmpty(),
                    positiveTextRes = MessageIds.edit_cart,
                    negativeTextRes = MessageIds.cart_sc_cha_title,
                )
                if (screenContext.runEffect(dialogEffect)) onClickCart(keepOpen = true)
            }
        } else {
            emit(
                UiEvent.ErrorDialogEvent(
                    throwable = throwable,
                    titleRes = if (throwable is EmptyStackException) MessageIds.order_prod_emptyerror_title else MessageIds.common_err_system_desc,
                )
            )
        }
    }

    companion object {
        /** The groups of a prefetched brief, shown before the options load. */
        fun createInitialGroups(brief: OptionGroupBrief): List<OptionGroup> = brief.optionGroup

        /** The components already picked in a prefetched brief's groups. */
        fun createInitialComponents(brief: OptionGroupBrief): List<OptionComponent> =
            brief.optionGroup.mapNotNull { it.selectedOptionComponent }
    }
}
