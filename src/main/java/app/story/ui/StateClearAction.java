package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;

/**
 * Resets the holder to an empty value when invoked.
 */
public final class StateClearAction implements Function0 {
    public final n1_2 valueState;

    public StateClearAction(n1_2 valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        // Writes null, so readers of this holder must handle a missing value.
        this.valueState.setValue(null);
        return Unit.INSTANCE;
    }
}
