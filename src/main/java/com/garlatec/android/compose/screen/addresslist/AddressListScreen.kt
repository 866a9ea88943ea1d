/*
 * Draws the address list from the state the caller passes and sends every tap to
 * AddressListViewModel; the screen keeps no state of its own, so the list changes only when a new
 * AddressListUiState arrives. AddressListScreen lays out the top bar and a lazy list, and
 * AddressRow draws one address with callbacks the list has already bound to that address. The test
 * tags on the add action, on each row and on each row's buttons give UI tests fixed handles.
 */
package com.garlatec.android.compose.screen.addresslist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.Address
import com.meltatec.feature.ably.viewmodel.viewmodel.AddressListUiState
import com.meltatec.feature.ably.viewmodel.viewmodel.AddressListViewModel

/**
 * The member's delivery addresses, the default one marked; each row can be made the default or
 * deleted, and the top bar's action opens the add sheet.
 */
@Composable
fun AddressListScreen(
    listState: AddressListUiState,
    listViewModel: AddressListViewModel,
    modifier: Modifier = Modifier,
) {
    // The back button calls navigateBack with null, and the add text calls onClickAddAddress
    // through a method reference.
    AppTopBarScaffold(
        modifier = modifier,
        title = stringResource(R.string.address_list_title),
        navigationIcon = { BackButton { listViewModel.navigateBack(null) } },
        actions = {
            Text(
                text = stringResource(R.string.address_add),
                modifier = Modifier
                    .clickable(onClick = listViewModel::onClickAddAddress)
                    .testTag("ADDRESS_ADD")
                    .padding(12.dp),
                style = AppTheme.typography.title,
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Rows are keyed by sno, so Compose keeps each row's state with the same address when
            // rows are added, removed or moved; LazyColumn rejects a key used twice, so two
            // addresses with the same sno would fail here.
            items(listState.addresses, key = { it.sno }) { address ->
                AddressRow(
                    address = address,
                    onClickDefault = { listViewModel.onClickDefault(address) },
                    onClickDelete = { listViewModel.onClickDelete(address) },
                )
            }
        }
    }
}

/**
 * Stateless: the row only draws the address and calls the callbacks it is given.
 */
@Composable
private fun AddressRow(
    address: Address,
    onClickDefault: () -> Unit,
    onClickDelete: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ADDRESS_${address.sno}")
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(text = address.name, style = AppTheme.typography.title)
        // Joins postcode, address and detail with spaces; for example zipcode "04524", address
        // "Main St 1" and detail "Apt 2" give "(04524) Main St 1 Apt 2", and an empty detail
        // leaves a trailing space.
        Text(text = "(${address.zipcode}) ${address.address} ${address.addressDetail}", style = AppTheme.typography.body)
        Text(text = address.mobile, color = AppTheme.colors.secondaryText, style = AppTheme.typography.body)
        Row {
            // Only an exact true marks the default; any other value, null included where the field
            // allows it, shows the set-default action.
            if (address.isDefaultAddress == true) {
                // The default label has no click handler, so the current default cannot be chosen
                // again.
                Text(
                    text = stringResource(R.string.address_default),
                    modifier = Modifier.testTag("DEFAULT").padding(end = 12.dp, top = 8.dp),
                    style = AppTheme.typography.body,
                )
            } else {
                Text(
                    text = stringResource(R.string.address_set_default),
                    modifier = Modifier.clickable(onClick = onClickDefault).testTag("SET_DEFAULT").padding(end = 12.dp, top = 8.dp),
                    style = AppTheme.typography.body,
                )
            }
            // Delete is drawn on every row, the default one included; the screen itself does not
            // stop the default address from being deleted.
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.clickable(onClick = onClickDelete).testTag("DELETE").padding(top = 8.dp),
                style = AppTheme.typography.body,
            )
        }
    }
}
