package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;

public final class SetTrueAction implements Function0<Unit> {

    public final n1_2 state;

    public SetTrueAction(n1_2 state) {
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        // This only ever writes true, so repeated calls leave the state true.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
