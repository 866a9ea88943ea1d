/*
 * Holds the ranking screen's market types, the selected tab index and the chosen market sno, which
 * survives in saved state. Types are loaded once, eagerly, in the screen's scope.
 * restoreSelectedIndex turns the saved sno into an index, or else the last visited one from
 * preferences. MarketTypeSelector writes the sno back and reads isFirstLoad.
 */
package app.flags

import androidx.lifecycle.SavedStateHandle
import app.coroutine.SavedStateProperty
import app.coroutine.savedStateProperty
import app.repository.FavoriteRepository
import screen.ScreenContext
import screen.ScreenViewModel
import storage.datastore.DataStorePreferences
import com.meltatec.feature.commerce.domain.dto.MarketType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class RankingMarketTypeViewModel(
    savedStateHandle: SavedStateHandle,
    marketRepository: FavoriteRepository,
    val preferenceProvider: DataStorePreferences,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    val savedMarketSno: SavedStateProperty<Long?> =
        savedStateHandle.savedStateProperty("market_type_sno", null)

    /**
     * Empty until the repository call returns, so index lookups done before then find nothing.
     */
    val marketTypes: StateFlow<List<MarketType>> = flow {
        emit(marketRepository.getMarketTypes())
    }.stateIn(screenContext, SharingStarted.Eagerly, emptyList())

    val selectedIndex = MutableStateFlow(0)

    val selectedIndexState = selectedIndex.asStateFlow()

    /**
     * Cleared by MarketTypeSelector after its first run, so later choices are logged.
     */
    internal var isFirstLoad = true

    suspend fun restoreSelectedIndex() {
        // Only restores while the index is still 0, so a tab already chosen is not overwritten.
        if (selectedIndex.value != 0) return

        // Falls back to the last visited market type stored in the preferences.
        val sno =
            savedMarketSno.value ?: preferenceProvider.getLong("LAST_VISIT_RANKING_MARKET_MARKET_TYPE")
                .first() ?: -1L

        // No match gives -1, coerced to 0; for example, sno 7 at position 2 gives 2.
        val index = marketTypes.value.indexOfFirst { it.sno == sno }
            .coerceAtLeast(0)

        selectedIndex.value = index
    }
}
