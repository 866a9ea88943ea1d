package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class RecommendClickAction(
    val onClick: (SearchKeyword.Recommend) -> Unit,
    val recommend: SearchKeyword.Recommend
) : suspend () -> Unit {
    /**
     * This suspend entry point lets a coroutine trigger the click with the captured keyword.
     */
    override suspend fun invoke() {
        onClick(recommend)
    }
}
