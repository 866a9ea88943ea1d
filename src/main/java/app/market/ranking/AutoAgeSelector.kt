package app.market.ranking

import com.meltatec.feature.commerce.domain.dto.MarketType

class AutoAgeSelector(
    private val viewModel: MarketFilterViewModel,
    private val type: MarketType,
    private val autoSelect: Boolean,
) {
    suspend operator fun invoke() {
        val repo = viewModel.filterRepository
        val model = repo.flushEvents(type.sno)
        // Options are replaced before matching, so a best match always comes from the freshly
        // fetched list.
        viewModel.ageOptions = model.ages
        viewModel.styleOptions.value = model.styles

        // Auto-selects only while the age state still equals ageFilter.ageTag, so an age already
        // chosen is kept.
        if (autoSelect && viewModel.ageFilter.state.ageTagStateFlow.value == viewModel.ageFilter.ageTag) {
            val ageRange = viewModel.userProvider.currentUser()?.ageRange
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

            // For range "27" and tags "20", "30", the match is "20"; null leaves the selection
            // untouched.
            if (bestMatch != null) {
                viewModel.selectAge(bestMatch)
            }
        }
    }
}
