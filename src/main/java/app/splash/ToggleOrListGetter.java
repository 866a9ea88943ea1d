/*
 * Serves two roles chosen by mode. Mode 0 sets the state to true and returns Unit, and any other
 * mode returns the state's value as a List.
 */
package app.splash;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ToggleOrListGetter implements Function0<Object> {

    public final int mode;
    public final State state;

    public ToggleOrListGetter(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // The state field's declared type is State, so this cast back to the MutableState
            // given at construction is needed to write.
            case 0:
                ((MutableState) state).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any nonzero mode, such as 1 or -1, only reads, and a non-List value throws
            // ClassCastException.
            default:
                return (List) state.getValue();
        }
    }
}
