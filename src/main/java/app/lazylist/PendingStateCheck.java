/*
 * Reads the current PagingState from a Compose State. It returns true for IdleState when enabled
 * is set, and for PaginatingState whatever enabled is, because && binds tighter than ||.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;

import app.paging.PagingState;

import androidx.compose.runtime.State;

public final class PendingStateCheck implements Function0 {

    public final boolean enabled;

    public final State stateFlow;

    public PendingStateCheck(boolean enabled, State state) {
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
