/*
 * Flips a visibility flag on each invoke: it reads the current value through
 * IxmeRioReplayScreenKt.isVisible and writes the negation back to the same state.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {
    public final MutableState visibility;

    public ToggleStateAction(MutableState mutableState) {
        this.visibility = mutableState;
    }

    @Override
    public final Object invoke() {
        this.visibility.setValue(Boolean.valueOf(!IxmeRioReplayScreenKt.isVisible(this.visibility)));
        return Unit.INSTANCE;
    }
}
