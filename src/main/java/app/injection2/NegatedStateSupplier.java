/*
 * Function0 returning the opposite of a Boolean Compose state, reading the state anew on each
 * invoke.
 */
package app.injection2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class NegatedStateSupplier implements Function0 {
    public final State state;

    public NegatedStateSupplier(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // XOR with true flips the value; a null state value throws on unboxing, and a non-Boolean
        // value throws ClassCastException.
        return Boolean.FALSE.valueOf(true ^ ((Boolean) this.state.getValue()).booleanValue());
    }
}
