package app.component.screen;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class BooleanStateGetter implements Function0<Boolean> {

    public final x3_2 state;

    public BooleanStateGetter(x3_2 state) {
        this.state = state;
    }

    @Override
    public final Boolean invoke() {
        // A null value passes through unchanged; a non-Boolean throws ClassCastException.
        return (Boolean) state.getValue();
    }
}
