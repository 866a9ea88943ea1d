package app.splash;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class ToggleOrListGetter implements Function0<Object> {

    public final int mode;
    public final x3_2 state;

    public ToggleOrListGetter(int i, n1_2 state) {
        this.mode = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sets the state to true and returns Unit. Any other mode returns the state cast to
        // List.
        switch (this.mode) {
            case 0:
                ((n1_2) state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return (List) state.getValue();
        }
    }
}
