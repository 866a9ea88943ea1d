package app.ranking.filter

import kotlinx.coroutines.CoroutineScope

class ApplyAgeLambda(
    private val viewModel: RankingFilterViewModel
) {
    /**
     * scope is unused. The call returns once loadFilters does.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // 이 스코프에서 viewModel.loadFilters()를 직접 호출할 수 있음
        viewModel.loadFilters()
    }
}
