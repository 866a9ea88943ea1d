package app.ui.draw;

import app.tracing.ManagedSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;
import w2.b_2;

/**
 * Calls trackComposition again with the captured span and scope whenever it is invoked with a
 * composer.
 */
public final class ComposeContentRenderer implements Function2 {
    public final ManagedSpan context;
    public final b_2 scope;
    public final int changedFlags;

    public ComposeContentRenderer(ManagedSpan context, b_2 scope, int changedFlags) {
        this.context = context;
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        j_2 c = (j_2) composer;
        ((Number) flags).intValue();
        // Bit 0 is always set before conversion, e.g. changedFlags 4 becomes 5 and 5 stays 5.
        int changed = m2_2.a(changedFlags | 1);
        ComposeTracingKt.trackComposition(context, scope, c, changed);
        return Unit.INSTANCE;
    }
}
