/*
 * Adapts a MutableState into a no-argument function. Each call reads the state's current value and
 * returns it cast to TextFieldValueState, and throws if the state holds another type.
 */
package app.auth.ui;

import verification.TextFieldValueState;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class AuthStateGetter implements Function0 {

    public final State state;

    public AuthStateGetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (TextFieldValueState) this.state.getValue();
    }
}
