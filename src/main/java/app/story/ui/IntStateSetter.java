/*
 * One-argument callback that writes its argument into the captured MutableState.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

/** Stores the given int in the state. */
public final class IntStateSetter implements Function1 {
    public final MutableState state;
    public IntStateSetter(MutableState s) { this.state = s; }
    @Override
    public final Object invoke(Object v) {
        ((Number) (v)).intValue();
        // The intValue call above only checks that the argument is a Number. The boxed argument
        // itself is stored, so a Long would stay a Long.
        state.setValue(v);
        return Unit.INSTANCE;
    }
}
