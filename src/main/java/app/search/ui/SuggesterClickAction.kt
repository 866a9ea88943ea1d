/*
 * Holds one suggester keyword and its click callback, so the click can be fired later from a
 * coroutine.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class SuggesterClickAction(
    private val onSuggesterClick: (SearchKeyword.Suggester) -> Unit,
    private val keyword: SearchKeyword.Suggester,
) {
    suspend operator fun invoke() {
        onSuggesterClick(keyword)
    }
}
