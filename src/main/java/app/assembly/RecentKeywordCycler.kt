/*
 * Cycles through the repository's recent search keywords, one per call, wrapping back to the
 * start. The list is reread on each call, and any change resets the position to the first keyword;
 * it returns null when there are none.
 */
package app.assembly

import com.meltatec.feature.ably.domain.dto.SearchKeyword
import app.repository.UserRepository2

class RecentKeywordCycler(
    val searchKeywordRepository: UserRepository2,
) {
    var keywordIndex: Int = 0
    var recentKeywords: List<SearchKeyword.Recent> = emptyList()

    suspend fun nextRecentKeyword(): SearchKeyword.Recent? {
        // Start over from the first keyword whenever the stored list has changed.
        if (recentKeywords != searchKeywordRepository.getRecentKeywords()) {
            keywordIndex = 0
            recentKeywords = searchKeywordRepository.getRecentKeywords()
        }

        return recentKeywords.getOrNull(keywordIndex)?.apply {
            keywordIndex = (keywordIndex + 1) % recentKeywords.size
        }
    }
}
