/*
 * One Function0 that runs one of three checks chosen by kind: 0 tests whether the FeedStore's
 * collapse state is Collapsed, 1 tests whether a list has scrolled away from the top, and any
 * other kind runs a stored callback. target must match the kind, or the cast throws.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sheet.CollapseState;
import sheet.FeedStore;
import androidx.compose.foundation.lazy.LazyListState;

public final class StateCheckLambda implements Function0 {
    public final int kind;
    public final Object target;

    public StateCheckLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return isCollapsed();
            case 1: return isScrolledAway();
            default: return invokeCallback();
        }
    }

    public final boolean isCollapsed() {
        return ((FeedStore) this.target).store.state.collapseState.getValue() == CollapseState.Collapsed;
    }

    public final boolean isScrolledAway() {
        // Scrolled away means past the first item or more than 200 pixels into it. Index 0 with
        // offset 150 gives false; offset 250, or index 1, gives true.
        return ((LazyListState) this.target).getFirstVisibleItemIndex() != 0 || ((LazyListState) this.target).getFirstVisibleItemScrollOffset() > 200;
    }

    public final Unit invokeCallback() {
        Function0 function0 = (Function0) this.target;
        // A null callback is allowed and simply skips the call.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
