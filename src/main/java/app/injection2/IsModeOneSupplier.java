/*
 * Function0 reporting whether a Compose state currently holds the number 1, reading the state
 * afresh on every invoke.
 */
package app.injection2;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class IsModeOneSupplier implements Function0 {
    public final State state;

    public IsModeOneSupplier(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state must hold a Number; intValue truncates, so 1.9 gives true while 2 or 0.5 give
        // false.
        return Boolean.FALSE.valueOf(((Number) this.state.getValue()).intValue() == 1);
    }
}
