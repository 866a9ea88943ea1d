/*
 * Flips the Boolean held in a MutableState each time it is invoked, so true becomes false and
 * false becomes true.
 */
package app.attachphoto;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class ToggleStateLambda implements kotlin.jvm.functions.Function0 {
    public final MutableState state;

    public ToggleStateLambda(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // The read and the write are two separate steps. A null or non-Boolean value makes the
        // cast or the unboxing throw.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
