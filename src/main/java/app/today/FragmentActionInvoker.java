package app.today;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

import ui.n0_2;

/**
 * Function2 that renders the fragment header for the captured list state, always with flags
 * m2_2.a(1).
 */
public final class FragmentActionInvoker implements Function2 {
    public final TodayFragment fragment;
    public final n0_2 listState;

    public FragmentActionInvoker(TodayFragment fragment, n0_2 listState, int changed) {
        this.fragment = fragment;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be a Number, or the cast throws.
        invoke((j_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int changed) {
        int flags = m2_2.a(1);
        this.fragment.renderHeader(this.listState, composer, flags);
    }
}
