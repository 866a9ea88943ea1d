/*
 * Binds a popular query and its index to a click callback, run when this suspend function is
 * invoked.
 */
package app.search.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

class PopularQueryClickContinuation(
    val onClick: (Int, SearchKeyword.Popular.Query) -> Unit,
    val index: Int,
    val query: SearchKeyword.Popular.Query
) : suspend () -> Unit {
    override suspend fun invoke() {
        onClick(index, query)
    }
}
