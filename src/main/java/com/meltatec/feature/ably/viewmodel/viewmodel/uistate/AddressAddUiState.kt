package com.meltatec.feature.ably.viewmodel.viewmodel.uistate

import com.meltatec.feature.ably.domain.dto.Address

/**
 * The address form (AddressAddViewModel): the typed fields, whether the mobile number is invalid,
 * whether the field checks are shown (after the first submit) and submit is allowed, and the address
 * saved last. [query] is the address search's text; no search service is in the app, so nothing fills
 * it and the sheet's fields take the postcode and address as typed.
 */
data class AddressAddUiState(
    val isSaving: Boolean = false,
    val name: String = "",
    val zipcode: String = "",
    val address: String = "",
    val addressDetail: String = "",
    val mobile: String = "",
    val isMobileInvalid: Boolean = false,
    val isValidationShown: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val selectedAddress: Address? = null,
    val query: String = "",
)
