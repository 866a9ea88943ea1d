/*
 * Records a count, selected and enabled flags, a modifier and a selection callback. On each
 * invocation it forwards them, with the composer, to TodayContentKt.TodayCountedContentBinder,
 * using flags from updateChangedFlags(1).
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CountedContentBinder implements Function2 { public final int count; public final boolean selected; public final boolean enabled; public final Modifier modifier; public final Function1 onSelect; public CountedContentBinder(int count, boolean selected, boolean enabled, Modifier modifier, Function1 onSelect, int changed) { this.count = count; this.selected = selected; this.enabled = enabled; this.modifier = modifier; this.onSelect = onSelect; }
    /**
     * The cast of the second argument throws on null or on a non-Integer. Its value plays no other
     * part in the call, so repeated invocations behave the same.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); TodayContentKt.TodayCountedContentBinder(count, this.selected, enabled, modifier, onSelect, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
