/*
 * Pairs an age tag with a ranking filter option built from a category and styles. It builds and
 * returns them without doing anything else.
 */
package app.market.ranking

import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle
import com.meltatec.feature.ably.domain.dto.filter.RankingMarketFilterOption

class FilterCombiner {
    suspend operator fun invoke(
        ageTag: AgeTag,
        categoryItem: CategoryFilterItem,
        filterStyles: List<FilterStyle>,
    ): Pair<AgeTag, RankingMarketFilterOption> {
        // The styles list is passed through as given, in order and not deduplicated.
        return ageTag to
                RankingMarketFilterOption(
                    category = categoryItem,
                    selectedStyles = filterStyles,
                )
    }
}
