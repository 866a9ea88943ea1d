package app.search.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.n1_2;

public final class BooleanStateSetter implements Function1 {
    public final n1_2 state;

    public BooleanStateSetter(n1_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        ((Boolean) it).booleanValue();
        this.state.setValue((Boolean) it);
        return Unit.INSTANCE;
    }
}
