package com.meltatec.feature.ably.viewmodel.viewmodel.option

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.track
import com.meltatec.arch.presentation.effect.global.DialogEffects
import com.meltatec.arch.presentation.effect.global.ErrorEffects
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.feature.ably.domain.dto.DeliveryType
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.domain.dto.shakdelivery.ShakDeliveryDeparture
import com.meltatec.feature.ably.domain.repository.OptionRepository
import com.meltatec.feature.ably.domain.repository.OrderRepository
import com.meltatec.feature.ably.domain.repository.ShakDeliveryRepository
import com.meltatec.feature.ably.domain.state.option.OptionSelectionState
import com.meltatec.feature.ably.domain.usecase.CheckOptionItemsUseCase
import com.meltatec.feature.ably.domain.usecase.GetOptionGroupBriefUseCase
import com.meltatec.feature.ably.domain.usecase.cart.AddCartItemUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.ResourceIds
import com.meltatec.feature.ably.viewmodel.state.option.SelectedOptionState
import com.meltatec.feature.ably.viewmodel.usecase.ApplyRestockNotificationUseCase
import com.meltatec.feature.ably.viewmodel.viewmodel.action.AuthAction.SignInCheckAction
import com.meltatec.serialize.GsonUtils
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.EmptyStackException

class GoodsOptionViewModel(
    savedStateHandle: SavedStateHandle,
    optionRepository: OptionRepository,
    private val getOptionGroupBrief: GetOptionGroupBriefUseCase,
    private val checkOptionItemsUseCase: CheckOptionItemsUseCase,
    private val addCartItemUseCase: AddCartItemUseCase,
    private val orderRepository: OrderRepository,
    private val shakDeliveryRepository: ShakDeliveryRepository,
    applyRestockNotification: ApplyRestockNotificationUseCase,
    screenContext: ScreenContext,
) : OptionViewModel(savedStateHandle, optionRepository, applyRestockNotification, screenContext) {

    enum class ScreenResult {
        SUCCESS_ADD_CART,
        SUCCESS_ORDER,
        CLOSE
    }

    private var nextOptionId: Int = 0

    /** 페이지 재생성 가능 여부 */
    val allowsPageRecycling: Boolean = savedStateHandle.get<Boolean>("KEY_ALLOWS_PAGE_RECYCLING") ?: true

    private val selectedOptions = MutableStateFlow<List<OptionSelectionState>>(listOf())
    val selectedOptionsFlow = selectedOptions.asStateFlow()

    private val deliveryToggleVisible = MutableStateFlow<Boolean>(true)
    val deliveryToggleVisibleFlow = deliveryToggleVisible.asStateFlow()
    /**
     * SHAK shows the toggle only when the departure is not NotToday. QUICK shows it whenever
     * toggle visibility is on. Any other delivery type hides it.
     */
    override val isDeliveryToggleVisibleFlow: Flow<Boolean> = combine(
        deliveryToggleVisibleFlow,
        deliveryTypeFlow,
    ) { deliveryToggleVisible, deliveryType ->
        when {
            // the departure is only looked up for SHAK delivery
            deliveryToggleVisible && deliveryType == DeliveryType.SHAK &&
                shakDeliveryRepository.getDeparture() !is ShakDeliveryDeparture.NotToday -> true
            deliveryToggleVisible && deliveryType == DeliveryType.QUICK -> true
            else -> false
        }
    }

    private val totalCount = MutableStateFlow(0)
    val totalCountFlow = totalCount.asStateFlow()

    private val totalPrice = MutableStateFlow(0)
    val totalPriceFlow = totalPrice.asStateFlow()

    init {
        loadInitialState()
    }

    override fun onOptionSelected(optionComponent: OptionComponent, option: Option) {
        val selectedItem = selectedOptions.value.find { it.option.sno == option.sno }

        // An option already in the list is re-checked rather than added again, but only while no
        // text option is pending. With text pending, each selection becomes its own entry, even
        // for the same sno.
        if (selectedItem != null && optionTextOption.value == null) {
            selectedItem.setChecked(true)
        } else {
            // Build a new list instead of changing the current one in place. StateFlow only emits
            // when the assigned value is not equal to the old one.
            val optionList = selectedOptions.value.toMutableList()
            // Insert at index 0 so the newest selection comes first. The id comes from
            // nextOptionId++, so two entries for the same option still get distinct ids.
            optionList.add(
                index = 0,
                element = SelectedOptionState(
                    id = nextOptionId++,
                    option = option,
                    optionComponent = optionComponent,
                    textOption = optionTextOption.value
                )
            )
            selectedOptions.value = optionList
        }
        refreshOptionGroup()

        // hide delivery toggle
        deliveryToggleVisible.value = false

        updateTotals()
    }

    /**
     * After the base refresh, only the first option group is shown again, ready for the next
     * selection.
     */
    override fun refreshOptionGroup() {
        super.refreshOptionGroup()

        // 사용자 옵션 선택시 첫번째 옵션 그룹만 보여주기
        optionGroups.value.firstOrNull()?.let { optionGroupParcelable ->
            showOptionGroup(optionGroupParcelable)
        }
    }

    override fun loadFirstOptionGroup() {
        optionGroups.value.firstOrNull()?.let { optionGroupParcelable ->
            showOptionGroup(optionGroupParcelable)
        }
    }

    override suspend fun fetchOptionGroupBrief(): OptionGroupBrief {
        return getOptionGroupBrief(goodsSno)
    }

    fun setItemChecked(item: OptionSelectionState, checked: Boolean) {
        item.setChecked(checked)
        updateTotals()
    }

    fun removeItem(item: OptionSelectionState) {
        // Removes the entry by equality and assigns a new list so collectors are notified.
        selectedOptions.value = selectedOptions.value - item
        updateTotals()
    }

    /**
     * Totals are recomputed from the whole list. For example, price 12000 × 2 plus price 5000 × 1
     * gives count 3 and price 29000.
     */
    private fun updateTotals() {
        var count = 0
        var price = 0

        selectedOptions.value.forEach { item ->
            count += item.count.value
            price += item.option.price * item.count.value
        }

        totalCount.value = count
        totalPrice.value = price
    }

    private fun emitResultEffect(
        type: ScreenResult,
        clearSelection: Boolean,
        data: Map<String, Any> = mapOf()
    ) {
        // The extra is built before the selection is cleared, because it reads selectedOptions.
        // Entries in data are added last, so they replace the default keys of the same name.
        val extra = mutableMapOf(
            "type" to type,
            "goods_sno" to goodsSno,
            "CHOSEN_OPTIONS" to selectedOptions.value.map { it.toChosenOption() },
            "CHOSEN_OPTIONS_STRING" to serializeChosenOptions(selectedOptions.value),
        ).apply { this += data }
        sendAction(FinishEffect(extra))
        if (clearSelection) selectedOptions.value = listOf()
    }

    /**
     * Suspends until the sign-in check action calls its block, then resumes with the signed-in
     * flag.
     */
    private suspend fun getSignInStatus(): Boolean {
        return suspendCancellableCoroutine { cont ->
            sendAction(
                SignInCheckAction(
                    screenContext,
                    requestSignInCode = orderRepository.signInRequest,
                    block = { signedIn ->
                        cont.resume(signedIn)
                    }
                )
            )
        }
    }

    fun onClickBuy() {
        scope.launchCatching(
            block = {
                if (selectedOptions.value.isEmpty()) throw EmptyStackException()
                val chosenOptions = selectedOptions.value.map { it.toChosenOption() }
                checkOptionItemsUseCase(
                    chosenOptions,
                    isSignedIn = ::getSignInStatus
                )
                emitResultEffect(ScreenResult.SUCCESS_ORDER, true)
            },
            onError = ::onFailed
        )
    }

    /**
     * With items selected, close only hides the delivery toggle and resets the option groups. The
     * screen finishes only when the selection is empty.
     */
    fun onClickClose() {
        if (!selectedOptions.value.isEmpty()) {
            deliveryToggleVisible.value = false
            refreshOptionGroup()
        } else {
            emitResultEffect(ScreenResult.CLOSE, false)
        }
    }

    fun onClickCart(keepOpen: Boolean) {
        scope.launchCatching(
            block = {
                val chosenOptions = selectedOptions.value.map { it.toChosenOption() }
                addCartItemUseCase(goodsSno, chosenOptions, keepOpen)
                screenContext.track(
                    eventType = "fb_mobile_add_to_cart",
                    eventCategory = 2,
                    params = mapOf(
                        "fb_content_type" to "product",
                        "fb_content_id" to "[\"$goodsSno\"]"
                    )
                )
                emitResultEffect(ScreenResult.SUCCESS_ADD_CART, true)
            },
            onError = { throwable -> onFailed(throwable) }
        )
    }

    fun showDeliveryToggle() {
        deliveryToggleVisible.value = true
    }

    private fun onFailed(throwable: Throwable) {
        // A known response with code "12" shows a three-button dialog instead of the error dialog.
        // A true result retries adding to the cart with keepOpen = true.
        if (throwable is ResponseKnownException &&
            throwable.detail?.code == "12"
        ) {
            scope.launch {
                val dialogEffect = DialogEffects.DialogEffect(
                    message = throwable.detail?.message.orEmpty(),
                    positiveButtonRes = MessageIds.edit_cart,
                    negativeButtonRes = MessageIds.cart_sc_cha_title,
                    neutralButtonRes = ResourceIds.global_cancel
                )
                if (sendActionForResult(dialogEffect)) onClickCart(keepOpen = true)
            }
        } else {
            sendAction(
                ErrorEffects.ErrorDialogEffect(
                    throwable = throwable,
                    errorMessageId = if (throwable is EmptyStackException) {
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
     * text_option and delivery_type, taken from toChosenOption().
     */
    private fun serializeChosenOptions(chosenOptions: List<OptionSelectionState>): String {
        val data = chosenOptions.map {
            val option = it.toChosenOption()
            mapOf(
                "sno" to option.option.sno,
                "ea" to option.ea,
                "text_option" to option.text,
                "delivery_type" to option.deliveryType
            )
        }

        return GsonUtils.getGson().toJson(data)
    }
}
