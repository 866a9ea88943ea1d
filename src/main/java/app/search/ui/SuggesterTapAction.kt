/*
 * Binds one suggester keyword to a click callback. Invoking it, which must happen in a coroutine
 * because it is suspend, passes that keyword on.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class SuggesterTapAction(
    private val onSuggesterClick: (SearchKeyword.Suggester) -> Unit,
    private val item: SearchKeyword.Suggester,
) {
    suspend operator fun invoke() {
        onSuggesterClick(item)
    }
}
