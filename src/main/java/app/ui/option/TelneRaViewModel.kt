/*
 * Holds the state of a gift option picker. Choosing an option builds a fresh TelneRaUiState around
 * a PurchaseOptionViewModel, and the option groups then reset back to the first group. Group
 * loading starts at construction through OptionGroupLoader. The gift checkout runs through
 * CheckoutLoader, with errors routed to ErrorMessageHandler. Restock availability follows a
 * login-state flow that starts at false.
 */
package app.ui.option

import androidx.lifecycle.SavedStateHandle
import app.auth2.LoginGuard
import app.auth2.OptionGroupBriefUseCase
import app.offer.tracking.PurchaseOptionViewModel
import app.repository.CartRepository2
import app.repository.OrderSelectionSource
import com.meltatec.feature.ably.domain.dto.Option
import com.meltatec.feature.ably.domain.dto.OptionComponent
import com.meltatec.feature.ably.domain.dto.option.OptionGroupBrief
import com.meltatec.feature.ably.viewmodel.usecase.RestockNotificationHandler
import app.coroutine.launchWithHandler
import gift.TelneRaUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import screen.ScreenContext

/**
 * Gift option view model.
 */
class TelneRaViewModel(
    savedStateHandle: SavedStateHandle,
    optionRepository: CartRepository2,
    applyRestockNotification: RestockNotificationHandler,
    private val getOptionGroupBrief: OptionGroupBriefUseCase,
    internal val checkAnonymousLoginUseCase: LoginGuard,
    internal val orderRepository: OrderSelectionSource,
    screenContext: ScreenContext
) : OptionViewModel(savedStateHandle, optionRepository, applyRestockNotification, screenContext) {

    /**
     * Each resolved option replaces the whole value rather than merging into the previous one.
     */
    internal val optionStateFlow: MutableStateFlow<TelneRaUiState> =
        MutableStateFlow(TelneRaUiState())

    /**
     * Read-only view of the selected gift option state.
     */
    val optionState = optionStateFlow.asStateFlow()

    /**
     * Typed as read-only, so nothing in this class moves it off false; isRestockAvailable returns
     * it as is.
     */
    private val anonymousLoginState: StateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Loading runs in the screen's scope, with this view model passed to the loader.
        screenContext.launch {
            OptionGroupLoader(this@TelneRaViewModel).load()
        }
    }

    override fun resetOptionGroups() {
        super.resetOptionGroups()
        // After the base reset, the first group becomes selected again; an empty group list skips
        // selection.
        optionGroupsFlow.value.firstOrNull()?.let { onGroupSelected(it) }
    }

    /**
     * Delegates to the use case property of the same name, keyed by goodsSno.
     */
    override suspend fun getOptionGroupBrief(): OptionGroupBrief? = getOptionGroupBrief.getOptionGroupBrief(goodsSno)

    override fun getEventKind() = "GIFT"

    override fun isRestockAvailable(): Flow<Boolean> = anonymousLoginState

    override fun onOptionResolved(
        optionComponent: OptionComponent,
        option: Option
    ) {
        // The lambda ignores the old state and keeps only the new choice, together with the
        // current text selection from selectedComponentFlow.
        optionStateFlow.getAndUpdate {
            TelneRaUiState(
                chosenOption = PurchaseOptionViewModel(
                    initialOption = option,
                    optionComponent = optionComponent,
                    textOption = selectedComponentFlow.value,
                    screenContext = screenContext
                )
            )
        }
        // Resetting after the state update returns the picker to the first group for the next
        // choice.
        resetOptionGroups()
    }

    /**
     * Checks out the chosen option as a gift (the login prompt first, when needed); failures show
     * as an error dialog, a missing choice as the no-options message.
     */
    fun onClickGift() {
        // Checkout runs in the screen scope; any thrown error is routed to ErrorMessageHandler.
        screenContext.launchWithHandler(block = { CheckoutLoader(this@TelneRaViewModel).load() }, onError = ErrorMessageHandler(this, 0))
    }

    /**
     * Selects the first group again, like a reset does, but without running the base reset.
     */
    override fun onNoMoreOptions() {
        optionGroupsFlow.value.firstOrNull()?.let { onGroupSelected(it) }
    }
}
