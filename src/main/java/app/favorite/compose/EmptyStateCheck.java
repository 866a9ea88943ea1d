package app.favorite.compose;

import kotlin.jvm.functions.Function0;

import ui.n0_2;

public final class EmptyStateCheck implements Function0 {

    public final n0_2 listState;

    public EmptyStateCheck(n0_2 lazyListState) {
        this.listState = lazyListState;
    }

    /**
     * True only when h() and i() of the list state both return 0. Any nonzero value in either
     * gives false.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        n0_2 lazyListState = this.listState;
        return Boolean.valueOf(lazyListState.h() == 0 && lazyListState.i() == 0);
    }
}
