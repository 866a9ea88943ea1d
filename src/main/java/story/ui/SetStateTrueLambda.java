/*
 * Each call stores the same value, so calls after the first leave the state as it was.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Sets a boolean state to true.
 */
public final class SetStateTrueLambda implements Function0 {
    public final MutableState state;

    public SetStateTrueLambda(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The literal is autoboxed to Boolean.TRUE before the raw MutableState stores it.
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
