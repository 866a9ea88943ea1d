package app.attachphoto;

import kotlin.Unit;

import o2.n1_2;

public final class ToggleStateLambda implements kotlin.jvm.functions.Function0 {
    public final n1_2 state;

    public ToggleStateLambda(n1_2 mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        n1_2 mutableState = this.state;
        // Flips the value by reading it, then writing the negation; a null value throws on
        // unboxing.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
