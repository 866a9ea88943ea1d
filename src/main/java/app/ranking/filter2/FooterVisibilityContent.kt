/*
 * Shows a loading indicator at the end of the list while more pages are being fetched, reading the
 * paging state from the State it holds.
 */
package app.ranking.filter2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.compose.LoadingIndicator
import app.paging.PagingState

/**
 * 페이징 상태를 기반으로 로딩 인디케이터 표시 여부를 결정하는 람다 구현체다.
 */
class FooterVisibilityContent(
    private val visibilityState: State<PagingState>
) {
    /**
     * visibilityState.value가 PaginatingState일 때만 LoadingIndicator를 표시한다.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The derived boolean is remembered, so the footer recomposes only when shouldShow flips,
        // not on every paging state change.
        val shouldShow by remember { derivedStateOf { visibilityState.value is PagingState.PaginatingState } }
        if (shouldShow) {
            LoadingIndicator()
        }
    }
}
