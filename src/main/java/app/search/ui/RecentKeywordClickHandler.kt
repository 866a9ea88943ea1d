/*
 * Binds a recent keyword to a click callback, and invoking it passes that keyword's text.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class RecentKeywordClickHandler(
    private val onClick: (String) -> Unit,
    private val recent: SearchKeyword.Recent
) {
    suspend operator fun invoke() {
        onClick(recent.keyword)
    }
}
