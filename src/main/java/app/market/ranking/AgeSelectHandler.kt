/*
 * Handles an age pick from a result map by looking up the matching tag, then selecting it and
 * refreshing filters; unmatched keys change nothing.
 */
package app.market.ranking

import com.meltatec.feature.ably.domain.dto.AgeTag

class AgeSelectHandler(
    private val ageTags: List<AgeTag>,
    private val viewModel: MarketFilterViewModel,
) : (Map<String, Any?>) -> Unit {
    override fun invoke(data: Map<String, Any?>) {
        val sno = data[RankingFilterStartViewModel.AGE_KEY] as? String

        // A missing or non-String key gives null, which matches only a tag whose value is null.
        val selectedAge = ageTags.firstOrNull {
            it.value == sno
        }

        selectedAge?.let { age ->
            viewModel.selectAge(age)
            viewModel.onFilterChanged()
        }

    }
}
