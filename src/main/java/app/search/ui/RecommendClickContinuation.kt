/*
 * Captures one recommended keyword with its callback and calls onClick(recommend) whenever this
 * suspend function is invoked.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class RecommendClickContinuation(
    val onClick: (SearchKeyword.Recommend) -> Unit,
    val recommend: SearchKeyword.Recommend
) : suspend () -> Unit {
    override suspend fun invoke() {
        onClick(recommend)
    }
}
