package app.component.screen;

import app.factory.NestedScrollWrapper;

import kotlin.jvm.functions.Function0;

public final class NotFlagGetter implements Function0<Boolean> {

    public final NestedScrollWrapper flags;

    public NotFlagGetter(NestedScrollWrapper nestedScrollWrapper) {
        this.flags = nestedScrollWrapper;
    }

    @Override
    public final Boolean invoke() {
        // True while isScrollingUp (the last fling direction) is false; a null value throws NullPointerException on
        // unboxing.
        return Boolean.valueOf(!flags.isScrollingUp.getValue().booleanValue());
    }
}
