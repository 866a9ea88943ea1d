/*
 * Returns true when either shouldShowBackToTop or lastFlingDirection on the wrapped
 * NestedScrollWrapper holds true, reading the states afresh on each call.
 */
package app.component.screen;

import app.factory.NestedScrollWrapper;

import kotlin.jvm.functions.Function0;

public final class AnyFlagGetter implements Function0<Boolean> {

    public final NestedScrollWrapper flags;

    public AnyFlagGetter(NestedScrollWrapper nestedScrollWrapper) {
        this.flags = nestedScrollWrapper;
    }

    @Override
    public final Boolean invoke() {
        NestedScrollWrapper flags = this.flags;
        // The || short-circuits, so lastFlingDirection is read only when shouldShowBackToTop is
        // false; a null value throws NullPointerException on unboxing.
        return Boolean.valueOf(((Boolean) flags.shouldShowBackToTop.getValue()).booleanValue() || ((Boolean) flags.lastFlingDirection.getValue()).booleanValue());
    }
}
