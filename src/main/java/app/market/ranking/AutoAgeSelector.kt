/*
 * Loads ranking filter options for the market type into the view model, then may preselect an age
 * from the current user's age range. It only selects when auto-selection is on and the age is
 * still the "all" tag.
 */
package app.market.ranking

import com.meltatec.feature.commerce.domain.dto.MarketType
import kotlinx.coroutines.CoroutineScope

class AutoAgeSelector(
    private val viewModel: MarketFilterViewModel,
    private val type: MarketType,
    private val autoSelect: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.filterRepository
        // This suspends until the repository answers, so the age options are replaced before the
        // match below reads them.
        val model = repo.getMarketRankingFilterOptions(type.sno)
        viewModel.ageOptions = model.ages
        viewModel.styleOptions.value = model.styles

        // Auto-selects only while the age state still equals ageFilter.allAgeTag, so an age already
        // chosen is kept.
        if (autoSelect && viewModel.ageFilter.ageTagStateFlow.value == viewModel.ageFilter.allAgeTag) {
            // With no user or no age range, the match is null and nothing is selected.
            val ageRange = viewModel.userProvider.getCurrentUser()?.ageRange
            val ageFilters = viewModel.ageOptions

            // Exact name match first, otherwise the highest age tag not above the user's age
            val bestMatch = ageRange?.let { range ->
                ageFilters.firstOrNull { it.name == range }
                    ?: Regex("\\d+").find(range)?.value?.toIntOrNull()?.let { userAge ->
                        ageFilters.mapNotNull { tag ->
                            Regex("\\d+").find(tag.name)?.value?.toIntOrNull()?.let { tag to it }
                        }.filter { it.second <= userAge }
                            .maxByOrNull { it.second }
                            ?.first
                    }
            }

            // Example: range "age 24" and tags "10s", "20s", "30s" give numbers 10, 20, 30. Tags
            // with no digits are skipped. Of 10 and 20, the highest is 20, so "20s" is chosen.
            // Unlike AgeSelectHandler, onFilterChanged is not called.
            if (bestMatch != null) {
                viewModel.selectAge(bestMatch)
            }
        }
    }
}
