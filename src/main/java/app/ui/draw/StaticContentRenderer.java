package app.ui.draw;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Calls trackView with no captured state, and m2_2.a always receives the constant 1.
 */
public final class StaticContentRenderer implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object flags) {
        j_2 c = (j_2) composer;
        ((Number) flags).intValue();
        int changed = m2_2.a(1);

        ComposeTracingKt.trackView(changed, c);
        return Unit.INSTANCE;
    }
}
