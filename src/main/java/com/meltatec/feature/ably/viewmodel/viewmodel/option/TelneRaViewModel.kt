/*
 * Drives an option-picking screen that holds at most one selected option and returns it to the
 * caller as a screen result. Selecting an option stores it in uiState and then re-selects the
 * first option group. Tapping gift turns that selection into a chosen-option list and validates it
 * through the check use case, which may suspend to ask the screen about sign-in. It then finishes
 * the screen with both the list and a JSON form of it, and failures are shown as an error dialog.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.option

import androidx.lifecycle.SavedStateHandle

import com.meltatec.arch.presentation.effect.global.ErrorEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.startLoading
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.TextOption
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.domain.repository.OptionRepository
import com.meltatec.feature.ably.domain.repository.OrderRepository
import com.meltatec.feature.ably.domain.usecase.CheckOptionItemsUseCase
import com.meltatec.feature.ably.domain.usecase.GetOptionGroupBriefUseCase
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.state.option.OptionSelectionState
import com.meltatec.feature.ably.viewmodel.usecase.ApplyRestockNotificationUseCase
import com.meltatec.feature.ably.viewmodel.viewmodel.action.OptionAction
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.option.OptionUiState
import com.meltatec.serialize.GsonProvider

import java.util.EmptyStackException

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sign-in state is not observed here. signInStatus is a constant false flow, and the real answer
 * is requested from the screen on demand during gift checkout.
 */
class TelneRaViewModel(
    savedStateHandle: SavedStateHandle,
    optionRepository: OptionRepository,
    applyRestockNotification: ApplyRestockNotificationUseCase,
    private val getOptionGroupBrief: GetOptionGroupBriefUseCase,
    private val checkOptionItemsUseCase: CheckOptionItemsUseCase,
    private val orderRepository: OrderRepository,
    screenContext: ScreenContext,
) : OptionViewModel(savedStateHandle, optionRepository, applyRestockNotification, screenContext) {

    /**
     * Only this class writes the selection; screens observe it read-only through uiState.
     */
    private val _uiState = MutableStateFlow(OptionUiState())
    val uiState: StateFlow<OptionUiState> = _uiState.asStateFlow()

    override val signInStatus: Flow<Boolean> = flowOf(false)

    /**
     * Runs the base class setup during construction, before any selection call can reach the
     * instance.
     */
    init {
        init()
    }

    override fun selectOption(optionComponent: OptionComponent, option: Option) {
        // The current option id is read as a nullable TextOption and kept as the selection's group
        // id.
        val textOption = currentOptionId.value as TextOption?
        _uiState.update {
            it.copy(
                selectedOptionState = OptionSelectionState(
                    quantity = 0,
                    option = option,
                    selectedComponent = optionComponent,
                    selectedGroupId = textOption,
                ),
            )
        }
        // Refreshing afterwards also moves the group selection back to the first group, as the
        // override below does.
        onOptionGroupsRefreshed()
    }

    /**
     * Does nothing when there are no option groups.
     */
    override fun selectFirstGroup() {
        optionGroups.value.firstOrNull()?.let { selectOptionGroup(it) }
    }

    /**
     * After this, onClickGift reports the option-not-selected message until selectOption is called
     * again.
     */
    fun clearSelectedOption() {
        _uiState.update {
            it.copy(selectedOptionState = null)
        }
    }

    // Asks the screen to check the sign-in state and suspends until it answers.
    private suspend fun getSignInStatus(): Boolean = suspendCancellableCoroutine { continuation ->
        sendAction(
            OptionAction.RequestSignIn(screenName, orderRepository.getSignInRedirect()) { continuation.resume(it) },
        )
    }

    /**
     * The action and onError lambdas are handed to startLoading. A missing selection throws
     * EmptyStackException, which onError maps to its own message id; every other error type gets
     * the generic unknown-error message.
     */
    fun onClickGift() {
        scope.startLoading(
            action = {
                val selectedOptionState = _uiState.value.selectedOptionState ?: throw EmptyStackException()
                val chosenOptionList = listOf(selectedOptionState.toChosenOption())
                checkOptionItemsUseCase(chosenOptionList, ::getSignInStatus)

                val chosenOptionString = GsonProvider.gson.toJson(
                    chosenOptionList.map {
                        // Each chosen option becomes a map with sno, ea, text_option and
                        // delivery_type keys. With the single selection used here, the JSON is a
                        // one-element array.
                        mapOf(
                            "sno" to it.option.sno,
                            "ea" to it.ea,
                            "text_option" to it.text,
                            "delivery_type" to it.deliveryType,
                        )
                    },
                )
                sendAction(
                    FinishEffect(
                        extraData = mapOf(
                            "CHOSEN_OPTIONS" to chosenOptionList,
                            "CHOSEN_OPTIONS_STRING" to chosenOptionString,
                        ),
                    ),
                )
            },
            onError = {
                sendAction(
                    ErrorEffect.ErrorDialogEffect(
                        error = it,
                        messageId = when (it) {
                            is EmptyStackException -> MessageIds.optionNotSelected
                            else -> MessageIds.unknownError
                        },
                    ),
                )
            },
        )
    }

    /**
     * Calls the base refresh first, then selects the first group if one exists, so each refresh
     * with groups present lands on the first group.
     */
    override fun onOptionGroupsRefreshed() {
        super.onOptionGroupsRefreshed()
        optionGroups.value.firstOrNull()?.let(::selectOptionGroup)
    }

    /**
     * The brief is loaded for this screen's goodsSno.
     */
    override suspend fun fetchOptionGroupBrief(): OptionGroupBrief = getOptionGroupBrief(goodsSno)
}
