/*
 * Evaluates the PagingState held in a Compose State: true when enabled is set and the state is
 * IdleState, or when the state is PaginatingState regardless of enabled, otherwise false.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import androidx.compose.runtime.State;

public final class PendingStateCheckAlt implements Function0 {

    public final boolean enabled;

    public final State stateFlow;

    public PendingStateCheckAlt(boolean enabled, State state) {
        this.enabled = enabled;
        this.stateFlow = state;
    }

    @Override
    public final Object invoke() {
        if (enabled && ((PagingState) stateFlow.getValue() instanceof PagingState.IdleState
                || (PagingState) stateFlow.getValue() instanceof PagingState.PaginatingState)) {
            return true;
        }
        return false;
    }
}
