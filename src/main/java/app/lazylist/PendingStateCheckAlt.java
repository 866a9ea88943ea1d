package app.lazylist;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import o2.x3_2;

public final class PendingStateCheckAlt implements Function0 {

    public final boolean enabled;

    public final x3_2 stateFlow;

    public PendingStateCheckAlt(boolean enabled, x3_2 state) {
        this.enabled = enabled;
        this.stateFlow = state;
    }

    @Override
    public final Object invoke() {
        // The value is read twice. A PaginatingState passes regardless of enabled, while IdleState
        // also needs enabled to be true.
        if (enabled && ((PagingState) stateFlow.getValue() instanceof PagingState.IdleState
                || (PagingState) stateFlow
                .getValue() instanceof PagingState.PaginatingState)) {
            return true;
        }
        return false;
    }
}
