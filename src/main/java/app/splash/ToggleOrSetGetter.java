package app.splash;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class ToggleOrSetGetter implements Function0<Object> {

    public final int mode;
    public final x3_2 state;

    public ToggleOrSetGetter(int i, n1_2 state) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 writes, storing true and returning Unit. Every other mode reads the state as
        // a Set.
        switch (this.mode) {
            case 0:
                ((n1_2) state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return (Set) state.getValue();
        }
    }
}
