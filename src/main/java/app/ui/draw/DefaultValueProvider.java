/*
 * Supplies a constant: every invoke returns the ActiveSpan.INSTANCE singleton, and the class keeps
 * no state.
 */
package app.ui.draw;

import app.tracing.ActiveSpan;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ActiveSpan.INSTANCE;
    }
}
