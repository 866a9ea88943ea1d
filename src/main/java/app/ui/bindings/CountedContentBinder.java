package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;

import o2.j_2;
import o2.m2_2;

public final class CountedContentBinder implements Function2 { public final int count; public final boolean selected; public final boolean enabled; public final d_2 modifier; public final Function1 onSelect; public CountedContentBinder(int count, boolean selected, boolean enabled, d_2 modifier, Function1 onSelect, int changed) { this.count = count; this.selected = selected; this.enabled = enabled; this.modifier = modifier; this.onSelect = onSelect; }
    /**
     * The second argument must be a non-null Integer. Flags always derive from the constant 1, and
     * the fields are passed on in constructor order.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { j_2 composerImpl = (j_2) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = m2_2.a(1); TodayContentKt.TodayCountedContentBinder(count, this.selected, enabled, modifier, onSelect, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
