/*
 * Renders the age filter section inside a lazy list item. It reads the selected age and period
 * from the ranking filter host as lifecycle-aware state, and age changes go back to the host
 * through selectAge.
 */
package app.cart.upsell

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ranking.filter.RankingFilterHost

internal class PeriodItemContent(
    val viewModel: RankingFilterHost,
    val title: String
) {
    @Composable
    fun LazyItemScope.Content() {
        val ageState = viewModel.selectedAgeState.collectAsStateWithLifecycle()
        val period = viewModel.selectedPeriod.collectAsStateWithLifecycle().value
        // When no period is selected, AgeFilterSection gets a null tooltip.
        val tooltip = period?.tooltip
        AgeFilterSection(title, tooltip, ageState.value, viewModel::selectAge, Modifier)
    }
}
