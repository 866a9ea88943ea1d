package com.meltatec.feature.ably.viewmodel.viewmodel

import app.tracing.ManagedSpan
import app.tracing.SpanProvider
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.ToastEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchSafely
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.repository.AddressRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The address list: the member's addresses, and the add sheet's state: whether it is open and the
 * address it edits (null for a new one).
 */
data class AddressListUiState(
    val addresses: List<Address> = emptyList(),
    val addressSheet: Pair<Boolean, Address?> = false to null,
)

/**
 * The member's delivery addresses: loads them, makes one the default, deletes one, and opens the add
 * sheet (at once when the member has none).
 */
class AddressListViewModel(
    private val addressRepository: AddressRepository,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    val performanceTracker: ManagedSpan = performanceProvider.startSpan("ADDRESS")

    private val uiStateFlow = MutableStateFlow(AddressListUiState())
    val uiState = uiStateFlow.asStateFlow()

    init {
        loadAddresses()
    }

    /** Replaces the list with the backend's; with no address the add sheet opens. */
    private fun loadAddresses() {
        screenContext.launchSafely(
            launchBlock = {
                val addresses = addressRepository.getAddressList()
                uiStateFlow.update {
                    it.copy(
                        addresses = addresses,
                        addressSheet = if (addresses.isEmpty()) true to null else it.addressSheet,
                    )
                }
                performanceTracker.end()
            },
            onError = { sendAction(ToastEffect(MessageIds.errorDefault)) },
        )
    }

    fun onClickAddAddress() {
        uiStateFlow.update { it.copy(addressSheet = true to null) }
    }

    fun onCloseSheet() {
        uiStateFlow.update { it.copy(addressSheet = false to null) }
    }

    /** The sheet saved [address]: the sheet closes and the list reloads with it. */
    fun onAddressSaved(address: Address) {
        onCloseSheet()
        loadAddresses()
    }

    fun onClickDefault(address: Address) {
        screenContext.launchSafely(
            launchBlock = {
                addressRepository.setDefaultAddress(address.sno)
                loadAddresses()
            },
            onError = { sendAction(ToastEffect(MessageIds.errorDefault)) },
        )
    }

    /** Deletes [address]; when that fails the failure is shown and the list reloads as the backend has it. */
    fun onClickDelete(address: Address) {
        screenContext.launchSafely(
            launchBlock = {
                addressRepository.deleteAddress(address.sno)
                sendAction(ToastEffect(MessageIds.deleteCompleteMessage))
                loadAddresses()
            },
            onError = {
                sendAction(ToastEffect(MessageIds.deleteErrorMessage))
                loadAddresses()
            },
        )
    }

    fun navigateBack(data: Map<String, Any?>?) {
        sendAction(FinishEffect(data))
    }
}
