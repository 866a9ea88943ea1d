/*
 * Flips the Boolean held in a shared MutableState each time invoke runs, so true becomes false and
 * false becomes true.
 */
package app.live.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {
    public final MutableState state;

    public ToggleStateAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A null or non-Boolean value in the state makes the cast or unboxing throw.
        this.state.setValue(!(Boolean) this.state.getValue());
        return Unit.INSTANCE;
    }
}
