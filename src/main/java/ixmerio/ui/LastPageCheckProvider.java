/*
 * Reports on each call whether the pager is near the end of a non-empty list while paging is idle.
 */
package ixmerio.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.State;

public final class LastPageCheckProvider implements Function0 {
    public final PagerState pagerState;
    public final State itemsState;
    public final State loadingState;

    public LastPageCheckProvider(PagerState pagerState, State itemsState, State loadingState) {
        this.pagerState = pagerState;
        this.itemsState = itemsState;
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Near the end means the current page is at least size minus 2. With 10 items, pages 8 and
        // 9 qualify; with 1 item, every page does.
        boolean z = this.pagerState.getCurrentPage() >= ((List) this.itemsState.getValue()).size() - 2;
        PagingState pagingState = (PagingState) this.loadingState.getValue();
        // An empty list gives false even though page 0 clears minus 2.
        return Boolean.valueOf(!((List) this.itemsState.getValue()).isEmpty() && z && (pagingState instanceof PagingState.IdleState));
    }
}
