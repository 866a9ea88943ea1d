/*
 * Holds the form state for adding or editing an address and turns user actions into screen
 * effects. Field edits go through updateInputs into a single state flow, and a collector started
 * in init recomputes isSubmitEnabled after every change. The zipcode and address come from an
 * external postcode activity, whose result is written back through onPostcodeResult. loadAddress
 * records the edited record's sno, which onClickSubmit passes to the repository together with the
 * current fields. resetForm clears both the sno and the form.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.meltatec.arch.presentation.effect.global.ErrorEffect
import com.meltatec.arch.presentation.effect.global.ScreenEffect
import com.meltatec.arch.presentation.effect.global.StartActivityForResultEffect
import com.meltatec.arch.presentation.effect.global.ViewEffectWrapper
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchSafely
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.domain.repository.AddressRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.AddressAddUiState
import com.meltatec.feature.auth.domain.extension.isValidPhone
import com.meltatec.feature.auth.domain.extension.normalizePhone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressAddViewModel
    constructor(
        private val addressRepository: AddressRepository,
        screenContext: ScreenContext,
    ) : BaseViewModel(screenContext) {
        // Stays null for a new address and is set only by loadAddress; resetForm clears it again.
        private var addressSno: Long? = null
        private val uiStateFlow = MutableStateFlow(AddressAddUiState())
        val uiState = uiStateFlow.asStateFlow()

        init {
            // Re-evaluates whether submitting is allowed on every state change.
            screenContext.launch {
                uiStateFlow.collect {
                    // This writes to the same flow it collects, so every field change is followed
                    // by a second emission carrying the recomputed flag.
                    updateSubmitEnabled()
                }
            }
        }

        // Submit is enabled only when all five text fields are non-blank and the mobile number is
        // not flagged invalid. The check uses the snapshot taken before the update.
        private fun updateSubmitEnabled() {
            val current = uiStateFlow.value
            updateUIState { uiState ->
                val isEnabled =
                    listOf(
                        current.name.isNotBlank(),
                        current.zipcode.isNotBlank(),
                        current.address.isNotBlank(),
                        current.addressDetail.isNotBlank(),
                        current.mobile.isNotBlank(),
                        !current.isMobileInvalid,
                    ).all { it }
                uiState.copy(isSubmitEnabled = isEnabled)
            }
        }

        private fun onPostcodeResult(activityResult: ActivityResult?) {
            // A null or non-OK result, such as a cancelled search, leaves the form untouched.
            if (activityResult == null || activityResult.resultCode != Activity.RESULT_OK) return
            updateUIState {
                // Missing extras become empty strings, which clears the field and so disables
                // submit.
                val zipcode = activityResult.data?.getStringExtra("postcode").orEmpty()
                val address = activityResult.data?.getStringExtra("address").orEmpty()
                it.copy(
                    zipcode = zipcode,
                    address = address,
                )
            }
        }

        // Every state write goes through here, so update applies each transform atomically to the
        // latest value.
        private fun updateUIState(transform: (AddressAddUiState) -> AddressAddUiState) {
            uiStateFlow.update(
                function = transform,
            )
        }

        fun openPostcodeSearch() {
            // The callback sends the picked postcode result back into this view model's state.
            sendAction(
                StartActivityForResultEffect(
                    action = "com.meltatec.intent.action.POSTCODE",
                    callback =
                        ActivityResultCallback { result ->
                            onPostcodeResult(result)
                        },
                ),
            )
        }

        fun onClickSubmit() {
            // This is set before the check so that validation messages appear even when the submit
            // is then rejected.
            updateUIState { it.copy(isValidationShown = true) }

            // Submission stops here if the last validation marked the mobile number invalid.
            if (uiStateFlow.value.isMobileInvalid || !uiStateFlow.value.isValidationShown) return

            // The toast is sent before the save finishes. On failure, the screen is closed and an
            // error dialog with the default message is shown together as one wrapped effect.
            screenContext.launchSafely(
                launchBlock = {
                    sendAction(ScreenEffect.Toast(messageResId = MessageIds.submitMessage))

                    val address =
                        addressRepository.saveAddress(
                            addressSno,
                            uiStateFlow.value.name,
                            uiStateFlow.value.zipcode,
                            uiStateFlow.value.address,
                            uiStateFlow.value.addressDetail,
                            uiStateFlow.value.mobile.normalizePhone() ?: "",
                        )

                    updateUIState { it.copy(selectedAddress = address) }
                    sendAction(ScreenEffect.Close())
                },
                onError = { t ->
                    sendAction(
                        ViewEffectWrapper(
                            ScreenEffect.Close(),
                            ErrorEffect.Dialog(
                                throwable = t,
                                defaultMessageId = MessageIds.submitErrorMessage,
                            ),
                        ),
                    )
                },
            )
        }

        fun resetForm() {
            // Clearing the sno makes the next submit save a new address rather than the previously
            // loaded one.
            addressSno = null
            updateUIState { AddressAddUiState() }
        }

        /** A closed sheet drops the address search's text (no search is pending in this app). */
        fun cancelRequestAddress() {
            updateUIState { it.copy(query = "") }
        }

        fun loadAddress(address: Address) {
            // The sno is kept outside the UI state so that the next saveAddress call can refer to
            // this record.
            addressSno = address.sno
            updateUIState {
                it.copy(
                    isSaving = false,
                    name = address.name,
                    zipcode = address.zipcode,
                    address = address.address,
                    addressDetail = address.addressDetail,
                    mobile = address.mobile.replace(Regex("\\D"), ""),
                )
            }
        }

        fun updateInputs(
            name: String? = null,
            zipcode: String? = null,
            address: String? = null,
            addressDetail: String? = null,
            mobile: String? = null,
        ) {
            // Null arguments keep the current values, so updateInputs(name = "A") changes only the
            // name.
            updateUIState { current ->
                current.copy(
                    name = name ?: uiState.value.name,
                    zipcode = zipcode ?: uiState.value.zipcode,
                    address = address ?: uiState.value.address,
                    addressDetail = addressDetail ?: uiState.value.addressDetail,
                    mobile = mobile ?: uiState.value.mobile,
                    isMobileInvalid =
                        !(
                            if (mobile != null) {
                                mobile.isValidPhone()
                            } else {
                                uiState.value.mobile.isValidPhone()
                            }
                        ),
                )
            }
        }
    }
