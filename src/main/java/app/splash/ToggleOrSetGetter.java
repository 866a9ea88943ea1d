/*
 * Acts in one of two ways depending on mode. Mode 0 writes true into the state and returns Unit,
 * and every other mode returns the state's value as a Set.
 */
package app.splash;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ToggleOrSetGetter implements Function0<Object> {

    public final int mode;
    public final State state;

    public ToggleOrSetGetter(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // The cast back to MutableState is needed to write, because the field keeps only the
            // State type.
            case 0:
                ((MutableState) state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any nonzero mode reads without writing, and a value that is not a Set throws
            // ClassCastException.
            default:
                return (Set) state.getValue();
        }
    }
}
