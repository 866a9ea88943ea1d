/*
 * Drives the cart option-change screen on top of OptionViewModel. It loads the option group brief
 * for the cart line given by cart_sno, mirrors the base class's chosen option into its own
 * selected-option and input-text state, and submits the change through
 * UpdateCartItemOptionUseCase. On success it logs an analytics event and finishes the screen. A
 * known response error with code "12" asks the user to confirm and resubmits with overrideFreebie
 * set, and any other failure shows an error dialog.
 */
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
import com.meltatec.feature.ably.domain.repository.OptionRepository
import com.meltatec.feature.ably.domain.usecase.GetOptionGroupBriefUseCase
import com.meltatec.feature.ably.domain.usecase.cart.UpdateCartItemOptionUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.usecase.ApplyRestockNotificationUseCase
import com.garlatec.android.util.exception.ResponseKnownException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CartOptionViewModel(
  savedStateHandle: SavedStateHandle,
  optionRepository: OptionRepository,
  applyRestockNotification: ApplyRestockNotificationUseCase,
  private val getOptionGroupBrief: GetOptionGroupBriefUseCase,
  private val updateCartItemOptionUseCase: UpdateCartItemOptionUseCase,
  screenContext: ScreenContext,
) : OptionViewModel(savedStateHandle, optionRepository, applyRestockNotification, screenContext) {

  /**
   * Falls back to -1 when the saved state has no cart_sno, and that value is still passed to both
   * the brief lookup and the update call.
   */
  private val cartSno: Long = savedStateHandle["cart_sno"] ?: -1L

  /**
   * Holds the option that submitOptionChange sends. While it is null, submission returns without
   * calling the use case.
   */
  private val selectedOptionState = MutableStateFlow<Option?>(null)
  val selectedOptionFlow = selectedOptionState.asStateFlow()

  // 텍스트 옵션(입력)
  private val inputTextState = MutableStateFlow("")
  val inputTextFlow = inputTextState.asStateFlow()

  // 배송 토글은 옵션 그룹이 있을 때만 보이도록 별도 상태값 정의
  override val deliveryToggleVisibleFlow: Flow<Boolean> = deliveryToggleFlow.combine(optionGroupFlow) { toggle, optionGroup ->
    toggle && (optionGroup != null)
  }

  init {
    loadInitialData()
    // 선택된 옵션을 따라 선택 상태와 입력 텍스트를 갱신한다
    screenContext.launch {
      // collectLatest drops the handling of an older emission when a newer option arrives, so the
      // selection always follows the latest value of optionFlow.
      optionFlow.collectLatest { option ->
        selectedOptionState.value = option
        // 텍스트 옵션은 초기 값을 채운다
        val optionNames = option?.optionNames
        // Prefills the text only when the option has exactly one more name than optionNamesState
        // holds. For example, 2 held names and 3 option names triggers it, and the option's first
        // name becomes the input text.
        if (optionNames != null && optionNamesState.value.size + 1 == optionNames.size) {
          setInputText(optionNames.firstOrNull() ?: "")
        }
      }
    }
  }

  override val isOptionSelectionRequired: Boolean
    get() = true

  override suspend fun loadOptionGroupBrief(): OptionGroupBrief = getOptionGroupBrief.execute(goodsSno, cartSno)

  override fun onOptionsCleared() {
    // no-op
  }

  override fun onOptionSelected(optionComponent: OptionComponent, option: Option) {
    selectedOptionState.value = option
  }

  /**
   * Clears the selection before delegating, so after a reset nothing can be submitted until
   * another option is picked.
   */
  override fun onComponentReset(component: OptionComponent, resetProcessOptionNos: Int) {
    selectedOptionState.value = null
    super.onComponentReset(component, resetProcessOptionNos)
  }
  override fun isCartItemEditable() = false
  private fun handleError(exception: Throwable) {
    screenContext.launch {
      // Code "12" is answered with a confirm dialog. A positive answer resubmits with
      // overrideFreebie = true, and a negative one does nothing more.
      if (exception is ResponseKnownException && exception.detail?.code == "12") {
        val result = executeAction(
          DialogEffects.DialogEffect(
            message = exception.detail?.message ?: "",
            posBtn = MessageIds.positiveButton,
            negBtn = MessageIds.negativeButton,
          ),
        )
        if (result) {
          submitOptionChange(true)
        }
      } else {
        sendAction(ErrorEffects.ErrorDialogEffect(exception, MessageIds.optionChangeError))
      }
    }
  }

  fun setInputText(text: String) {
    inputTextState.value = text
  }

  /**
   * 장바구니 상품 변경 실행
   */
  fun submitOptionChange(overrideFreebie: Boolean) {
    // launchCatching hands any exception from the update to handleError. The analytics event and
    // FinishEffect run only after execute returns normally. A blank input text is sent as null,
    // and a missing delivery type falls back to STANDARD.
    screenContext.launchCatching(
      action = {
        val selectedOption = selectedOptionFlow.value ?: return@launchCatching
        val inputText = inputTextFlow.value.ifBlank { null }
        updateCartItemOptionUseCase.execute(
          cartSno = cartSno,
          optionSno = selectedOption.sno,
          inputText = inputText,
          deliveryType = selectedOption.deliveryType ?: DeliveryType.STANDARD.value,
          overrideFreebie = overrideFreebie,
        )
        // 변경하지 않은 값은 false 로 보낸다
        analytics.track(
          event = AnalyticsEvent.COMPLETE_UPDATE_GOODS_OPTION,
          arguments = mapOf(
            AnalyticsParam.GOODS_SNO.toPair(goodsSno.toString()),
            AnalyticsParam.IS_OPTION_CHANGED.toPair(true),
            AnalyticsParam.IS_QUANTITY_CHANGED.toPair(false),
            AnalyticsParam.DELIVERY_TYPE.toPair(selectedOption.deliveryType),
            AnalyticsParam.IS_DELAY.toPair(selectedOption.isDelayed),
          ),
        )
        sendAction(FinishEffect())
      },
      onException = { exception -> handleError(exception) },
    )
  }
}
