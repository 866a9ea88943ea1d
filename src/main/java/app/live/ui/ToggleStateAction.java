package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;

/**
 * Flips the Boolean state; a null or non-Boolean value throws.
 */
public final class ToggleStateAction implements Function0 {
    public final n1_2 state;

    public ToggleStateAction(n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(!(Boolean) this.state.getValue());
        return Unit.INSTANCE;
    }
}
