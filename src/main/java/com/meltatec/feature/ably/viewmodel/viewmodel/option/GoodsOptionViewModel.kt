/*
 * Drives an option-picking sheet for one goods item. It loads option groups when created and
 * collects resolved options into a selection list, newest first. It keeps count and price totals
 * in step with that list and reports each outcome (order, add to cart or close) as a result event
 * carrying the chosen options. onOptionResolved, setItemChecked and removeItem each recompute the
 * totals after changing the list. Buying passes through a login check that can suspend on an
 * anonymous sign-in sheet, and every failure goes through onFailed, which may retry the cart call
 * with keepOpen set.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.option

import androidx.lifecycle.SavedStateHandle
import app.auth2.LoginGuard
import app.auth2.OptionGroupBriefUseCase
import app.auth4.AnonymousParams
import app.cart.AddedCartUseCase
import app.coroutine.launchWithHandler
import app.json.JsonUtils
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import app.navigation.UiEvent
import app.offer.tracking.PurchaseOptionViewModel
import app.purchase.option.PurchaseOptionPanel
import app.repository.CartRepository2
import app.repository.ScheduleRepository
import app.ui.option.AnonymousResultCallback
import app.ui.option.OptionGroupLoader
import app.ui.option.OptionViewModel
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler
import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import screen.ScreenContext
import target.ActionGroup
import java.util.Calendar
import java.util.EmptyStackException

/**
 * Open, with onClickBuy and updateTotals open too, so subclasses can change how an order is placed
 * and how totals are summed.
 */
open class GoodsOptionViewModel(
    savedStateHandle: SavedStateHandle,
    optionRepository: CartRepository2,
    private val getOptionGroupBrief: OptionGroupBriefUseCase,
    private val checkOptionItemsUseCase: LoginGuard,
    private val addCartItemUseCase: AddedCartUseCase,
    private val shakDeliveryRepository: ScheduleRepository,
    applyRestockNotification: RestockNotificationHandler,
    screenContext: ScreenContext,
) : OptionViewModel(savedStateHandle, optionRepository, applyRestockNotification, screenContext) {

    /**
     * Sent as the "type" entry of the result map. In this class SUCCESS_ORDER comes from
     * onClickBuy, SUCCESS_ADD_CART from onClickCart and CLOSE from onClickClose.
     */
    enum class ScreenResult {
        SUCCESS_ADD_CART,
        SUCCESS_ORDER,
        CLOSE
    }

    /** 페이지 재생성 가능 여부 */
    val allowsPageRecycling: Boolean = savedStateHandle.get<Boolean>("KEY_ALLOWS_PAGE_RECYCLING") ?: true

    /**
     * Protected so subclasses can read and replace the list. Every replacement should go through
     * the value setter so collectors of selectedOptionsFlow see it.
     */
    protected val selectedOptions = MutableStateFlow<List<PurchaseOptionPanel>>(listOf())
    val selectedOptionsFlow = selectedOptions.asStateFlow()

    /**
     * Starts visible. It is hidden once an option is resolved, or when close is pressed with a
     * selection, and only showDeliveryToggle turns it back on.
     */
    private val deliveryToggleVisible = MutableStateFlow<Boolean>(true)
    val deliveryToggleVisibleFlow = deliveryToggleVisible.asStateFlow()
    /**
     * Recomputed on each change of either input, and it asks the schedule with the current time
     * each time. For example, visible with TODAY gives true, visible with SHAK gives true unless
     * the schedule reports NotToday, and any other delivery type or a hidden toggle gives false.
     */
    val isDeliveryToggleVisibleFlow: Flow<Boolean> = combine(
        deliveryToggleVisibleFlow,
        deliveryTypeFlow,
    ) { deliveryToggleVisible, deliveryType ->
        when {
            // the departure is only looked up for SHAK delivery
            deliveryToggleVisible && deliveryType == DeliveryType.SHAK &&
                shakDeliveryRepository.loadSchedule(null, Calendar.getInstance()) !is FastDeliveryDeparture.NotToday -> true
            deliveryToggleVisible && deliveryType == DeliveryType.TODAY -> true
            else -> false
        }
    }

    /**
     * Restock availability simply follows the delivery toggle result.
     */
    override fun isRestockAvailable(): Flow<Boolean> = isDeliveryToggleVisibleFlow

    private val totalCount = MutableStateFlow(0)
    val totalCountFlow = totalCount.asStateFlow()

    private val totalPrice = MutableStateFlow(0L)
    val totalPriceFlow = totalPrice.asStateFlow()

    /**
     * Loading starts as soon as the view model is built; any error from it is shown through
     * onFailed.
     */
    init {
        screenContext.launchWithHandler(block = { OptionGroupLoader(this@GoodsOptionViewModel).load() }, onError = ::onFailed)
    }

    override fun onOptionResolved(optionComponent: OptionComponent, option: Option) {
        // An existing panel is matched only by the option's sno.
        val selectedItem = selectedOptions.value.find { it.totalState.value.sno == option.sno }

        // With a match and no component selected, the old panel is re-checked instead of added. If
        // a component is selected, a new panel is added even when the sno matches, so one option
        // can appear twice with different components.
        if (selectedItem != null && selectedComponent.value == null) {
            selectedItem.setChecked(true)
        } else {
            val optionList = selectedOptions.value.toMutableList()
            // Insert at index 0 so the newest selection comes first. Each entry is its own object,
            // so two entries for the same option still differ.
            optionList.add(
                index = 0,
                element = PurchaseOptionViewModel(
                    option,
                    optionComponent,
                    selectedComponent.value,
                    screenContext
                )
            )
            selectedOptions.value = optionList
        }
        // Runs after every resolution, so the override below brings the user back to the first
        // group.
        resetOptionGroups()

        // hide delivery toggle
        deliveryToggleVisible.value = false

        updateTotals()
    }

    /**
     * When there are no groups, nothing is selected after the base reset.
     */
    override fun resetOptionGroups() {
        super.resetOptionGroups()

        // 사용자 옵션 선택시 첫번째 옵션 그룹만 보여주기
        optionGroups.value.firstOrNull()?.let { optionGroupParcelable ->
            onGroupSelected(optionGroupParcelable)
        }
    }

    /**
     * Same jump to the first group as resetOptionGroups, but without the base reset.
     */
    override fun onNoMoreOptions() {
        optionGroups.value.firstOrNull()?.let { optionGroupParcelable ->
            onGroupSelected(optionGroupParcelable)
        }
    }

    override suspend fun getOptionGroupBrief(): OptionGroupBrief {
        return getOptionGroupBrief.getOptionGroupBrief(goodsSno)
    }

    fun setItemChecked(item: PurchaseOptionPanel, checked: Boolean) {
        item.setChecked(checked)
        updateTotals()
    }

    fun removeItem(item: PurchaseOptionPanel) {
        selectedOptions.value = selectedOptions.value - item
        updateTotals()
    }

    /**
     * priceState acts as the quantity of each panel. Panels with quantity 2 at price 1000 and
     * quantity 1 at price 3000 give count 3 and price 2*1000 + 1*3000 = 5000. An empty list gives
     * 0 and 0.
     */
    protected open fun updateTotals() {
        var count = 0
        var price = 0L

        selectedOptions.value.forEach { item ->
            count += item.priceState.value
            price += item.totalState.value.price * item.priceState.value
        }

        totalCount.value = count
        totalPrice.value = price
    }

    /**
     * Entries in data are added last, so they overwrite the built-in keys if names clash.
     */
    protected fun emitResultEffect(
        type: ScreenResult,
        clearSelection: Boolean,
        data: Map<String, Any> = mapOf()
    ) {
        val extra = mutableMapOf(
            "type" to type,
            "goods_sno" to goodsSno,
            "CHOSEN_OPTIONS" to selectedOptions.value.map { it.chosenOption },
            "CHOSEN_OPTIONS_STRING" to serializeChosenOptions(selectedOptions.value),
        ).apply { this += data }
        // Emitted before the optional clear, so the event still holds the selection being
        // reported.
        emit(ResultEvent(extra))
        if (clearSelection) selectedOptions.value = listOf()
    }

    /**
     * Suspends until the anonymous sign-in sheet reports back, then resumes with the signed-in
     * flag.
     */
    internal suspend fun getSignInStatus(): Boolean {
        // The coroutine resumes only when AnonymousResultCallback completes cont, so the caller
        // waits for the sheet.
        return suspendCancellableCoroutine { cont ->
            emit(
                DialogEvent.ComponentActionSkinInfo(
                    action = ActionGroup.ANONYMOUS,
                    args = mapOf("ANONYMOUS_PARAM" to AnonymousParams()),
                    onResult = AnonymousResultCallback(cont)
                )
            )
        }
    }

    /**
     * An empty selection throws EmptyStackException, which onFailed turns into the empty-order
     * title. The order result is emitted only if requireLogin returns without throwing.
     */
    open fun onClickBuy() {
        screenContext.launchWithHandler(
            block = {
                if (selectedOptions.value.isEmpty()) throw EmptyStackException()
                checkOptionItemsUseCase.requireLogin(::getSignInStatus)
                emitResultEffect(ScreenResult.SUCCESS_ORDER, true)
            },
            onError = ::onFailed
        )
    }

    /**
     * With a selection, close does not leave the sheet: it hides the toggle and goes back to the
     * first group. Only an empty selection emits CLOSE, and nothing is cleared.
     */
    fun onClickClose() {
        if (!selectedOptions.value.isEmpty()) {
            deliveryToggleVisible.value = false
            resetOptionGroups()
        } else {
            emitResultEffect(ScreenResult.CLOSE, false)
        }
    }

    /**
     * keepOpen is false on a normal tap and true only on the retry from onFailed. The tracking
     * event is sent only after the cart call succeeds, and the selection is then cleared by the
     * result.
     */
    fun onClickCart(keepOpen: Boolean = false) {
        screenContext.launchWithHandler(
            block = {
                val chosenOptions = selectedOptions.value.map { it.chosenOption }
                val addedCarts = addCartItemUseCase.fetchAddedCarts(goodsSno, chosenOptions, keepOpen)
                screenContext.tracker.trackEvent(
                    event = "fb_mobile_add_to_cart",
                    flags = 2,
                    params = mapOf(
                        "fb_content_type" to "product",
                        "fb_content_id" to "[\"$goodsSno\"]"
                    )
                )
                emitResultEffect(ScreenResult.SUCCESS_ADD_CART, true, mapOf("added_carts" to addedCarts))
            },
            onError = { throwable -> onFailed(throwable) }
        )
    }

    fun showDeliveryToggle() {
        deliveryToggleVisible.value = true
    }

    internal fun onFailed(throwable: Throwable) {
        // A known response with code "12" shows a confirm dialog instead of the error dialog.
        // A true result retries adding to the cart with keepOpen = true.
        if (throwable is ResponseKnownException &&
            throwable.detail?.code == "12"
        ) {
            // Runs in its own coroutine, so onFailed returns at once while the confirm dialog
            // waits for an answer.
            screenContext.launch {
                val dialogEffect = DialogEvent.DialogParams(
                    message = throwable.detail?.message.orEmpty(),
                    positiveTextRes = MessageIds.edit_cart,
                    negativeTextRes = MessageIds.cart_sc_cha_title
                )
                if (screenContext.runEffect(dialogEffect)) onClickCart(keepOpen = true)
            }
        } else {
            // Any other failure, including the empty-selection case from onClickBuy, shows the
            // error dialog. Its title is chosen by the exception type.
            emit(
                UiEvent.ErrorDialogEvent(
                    throwable = throwable,
                    titleRes = if (throwable is EmptyStackException) {
                        MessageIds.order_prod_emptyerror_title
                    } else {
                        MessageIds.common_err_system_desc
                    }
                )
            )
        }
    }

    /**
     * Produces a JSON array with one object per entry. Each object holds the keys sno, ea,
     * text_option and delivery_type, taken from chosenOption.
     */
    private fun serializeChosenOptions(chosenOptions: List<PurchaseOptionPanel>): String {
        // Entries keep the list order, newest selection first.
        val data = chosenOptions.map {
            val option = it.chosenOption
            mapOf(
                "sno" to option.option.sno,
                "ea" to option.ea,
                "text_option" to option.text,
                "delivery_type" to option.deliveryType
            )
        }

        return JsonUtils.toJson(data)
    }
}
