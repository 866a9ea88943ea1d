/*
 * Compose lambda adapter: the generic invoke unboxes its arguments and forwards them to the typed
 * invoke, which draws the fragment's header for the captured list state.
 */
package app.today;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * Function2 that renders the fragment header for the captured list state, always with flags
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class FragmentActionInvoker implements Function2 {
    public final TodayFragment fragment;
    public final LazyListState listState;

    public FragmentActionInvoker(TodayFragment fragment, LazyListState listState, int changed) {
        this.fragment = fragment;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be a Number, and it is unboxed with intValue. Unit is returned because
        // Function2 has to yield an object.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer is forwarded unchanged, so the header is recorded into the caller's
        // composition.
        this.fragment.renderHeader(this.listState, composer, flags);
    }
}
