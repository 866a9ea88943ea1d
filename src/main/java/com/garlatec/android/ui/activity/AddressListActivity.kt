/*
 * Shows the address list screen in Compose, pairing a list view model with a sheet view model. The
 * list state's addressSheet pair (an open flag plus an optional second value) drives the sheet.
 * Changes to that pair load the given address, or cancel a pending request when the sheet closes.
 * The same pair decides whether the sheet is drawn, and back presses close the sheet before
 * leaving the screen.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.arch.analytics.presentation.displayScreen
import com.meltatec.arch.performance.impl.ui.ContentSwitchTrace
import com.meltatec.arch.presentation.effect.EffectBinder
import analytics.AnalyticsScreen
import com.meltatec.feature.ably.viewmodel.viewmodel.AddressListViewModel
import com.meltatec.feature.ably.viewmodel.viewmodel.AddressSheetViewModel
import com.garlatec.android.compose.screen.addresslist.AddressListScreen
import com.garlatec.android.compose.screen.addresslist.AddressSheet

class AddressListActivity : BaseComposeActivity() {

    private val listViewModel: AddressListViewModel by EffectBinder.bind(this, viewModels<AddressListViewModel>())
    private val sheetViewModel: AddressSheetViewModel by EffectBinder.bind(this, viewModels<AddressSheetViewModel>())

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // Keyed on Unit, so the screen is reported once when it enters composition; restored is
        // true only when the activity is recreated with saved state.
        LaunchedEffect(Unit) {
            listViewModel.analytics.enterScreen(
                this@AddressListActivity,
                insiderScreen = AnalyticsScreen.ADDRESS,
                restored = savedInstanceState != null,
            )
            listViewModel.analytics.displayScreen()
        }
        val listState = listViewModel.uiState.collectAsStateWithLifecycle()
        val sheetState = sheetViewModel.uiState.collectAsStateWithLifecycle()
        // Recomputed only when the read states change, so an open sheet with no second value, e.g.
        // (true, null), counts as a new address.
        val isNewAddress by remember {
            derivedStateOf { listState.value.addressSheet.first && listState.value.addressSheet.second == null }
        }
        val hasQuery by remember {
            derivedStateOf { listState.value.addressSheet.first && sheetState.value.query.isNotEmpty() }
        }

        // Close the open sheet first; otherwise leave the screen.
        BackHandler {
            // With an empty address list, back leaves the screen even while the sheet is open.
            if (listState.value.addressSheet.first && listState.value.addresses.isNotEmpty()) {
                listViewModel.onCloseSheet()
                sheetViewModel.cancelRequestAddress()
            } else {
                listViewModel.navigateBack(null)
            }
        }

        // Reruns whenever the pair changes: (true, x) loads x, and any closed pair cancels the
        // sheet's request.
        LaunchedEffect(listState.value.addressSheet) {
            listState.value.addressSheet.second?.let { sheetViewModel.loadAddress(it) }
            if (listState.value.addressSheet.first.not()) sheetViewModel.cancelRequestAddress()
        }

        ContentSwitchTrace(listViewModel.performanceTracker) {
            AddressListScreen(
                listState = listState.value,
                listViewModel = listViewModel,
            )
            // An open sheet for an existing address with an empty query is not drawn here.
            if (isNewAddress || hasQuery) {
                AddressSheet(
                    sheetState = { sheetState.value },
                    listViewModel = listViewModel,
                    sheetViewModel = sheetViewModel,
                )
            }
        }
    }

}
