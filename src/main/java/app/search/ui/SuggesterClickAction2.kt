package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class SuggesterClickAction2(
    val onClick: (SearchKeyword.Suggester, Int) -> Unit,
    val suggester: SearchKeyword.Suggester,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        // Reports the suggester together with its captured list position.
        onClick(suggester, index)
    }
}
