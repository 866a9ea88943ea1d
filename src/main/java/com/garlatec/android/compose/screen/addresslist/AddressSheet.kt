/*
 * Draws the add-address form and reports its edits, submission and closing to two view models.
 * Every field edit goes to AddressSheetViewModel.updateInputs naming only that field, and the save
 * button calls onClickSubmit. The end of a save reaches the screen through state: once
 * selectedAddress is set, an effect resets the form and then hands the address to
 * AddressListViewModel.onAddressSaved. Closing without saving goes through onCloseSheet on the
 * list view model.
 */
package com.garlatec.android.compose.screen.addresslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.garlatec.android.R
import com.meltatec.feature.ably.viewmodel.viewmodel.AddressListViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.AddressSheetViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.uistate.AddressAddUiState

/**
 * The add sheet over the address list: the address form (name, postcode, address, detail, mobile)
 * with its save button, enabled once the form allows it. A tap outside closes it; a saved address
 * closes it and reloads the list.
 */
@Composable
fun AddressSheet(
    sheetState: () -> AddressAddUiState,
    listViewModel: AddressListViewModel,
    sheetViewModel: AddressSheetViewModel,
) {
    // The state lambda is read here, in this composable's body, so any change to AddressAddUiState
    // recomposes the whole sheet.
    val state = sheetState()
    // Keyed on selectedAddress, the effect runs again only when that value changes; a null value
    // returns at once, and the same address staying in state does not report it a second time.
    LaunchedEffect(state.selectedAddress) {
        val saved = state.selectedAddress ?: return@LaunchedEffect
        // The form is reset before the list is told, so the sheet's inputs are cleared even if
        // onAddressSaved closes the sheet.
        sheetViewModel.resetForm()
        listViewModel.onAddressSaved(saved)
    }
    // The dimmed backdrop fills the screen; a tap on it closes the sheet, with no ripple because
    // the indication is null.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                listViewModel.onCloseSheet()
            },
    ) {
        // The panel's empty clickable takes taps inside the panel, so a tap on its padding or
        // title does not reach the backdrop and close the sheet.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .testTag("ADDRESS_SHEET")
                .padding(16.dp),
        ) {
            Text(text = stringResource(R.string.address_add), style = AppTheme.typography.title)
            // Each field is controlled: it shows only what the state holds, so an edit appears
            // only after updateInputs writes it back into AddressAddUiState.
            Field("NAME", R.string.address_name, state.name) { sheetViewModel.updateInputs(name = it) }
            Field("ZIPCODE", R.string.address_zipcode, state.zipcode) { sheetViewModel.updateInputs(zipcode = it) }
            Field("ADDRESS", R.string.address_address, state.address) { sheetViewModel.updateInputs(address = it) }
            Field("ADDRESS_DETAIL", R.string.address_detail, state.addressDetail) { sheetViewModel.updateInputs(addressDetail = it) }
            Field("MOBILE", R.string.address_mobile, state.mobile) { sheetViewModel.updateInputs(mobile = it) }
            // A mobile error needs both an invalid number and either shown validation or some
            // typed text; for example an empty field stays quiet until isValidationShown is true,
            // while a typed but invalid number shows the error at once.
            if (state.isMobileInvalid && (state.isValidationShown || state.mobile.isNotBlank())) {
                Text(text = stringResource(R.string.address_mobile_invalid), color = Color.Red, style = AppTheme.typography.body)
            }
            // A disabled Button ignores clicks, so onClickSubmit cannot run until isSubmitEnabled
            // is true.
            Button(
                onClick = sheetViewModel::onClickSubmit,
                enabled = state.isSubmitEnabled,
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("SAVE"),
            ) {
                Text(text = stringResource(R.string.address_save))
            }
        }
    }
}

/**
 * One labelled, single-line input whose test tag is the given tag, so UI tests can find each field
 * by name.
 */
@Composable
private fun Field(tag: String, label: Int, value: String, onValueChange: (String) -> Unit) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag(tag),
    )
}
