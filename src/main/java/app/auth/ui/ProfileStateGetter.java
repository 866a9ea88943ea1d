/*
 * Returns the wrapped MutableState's current value, cast to TextFieldValueState, each time it is
 * invoked. Holding the State rather than its value keeps every read current.
 */
package app.auth.ui;

import verification.TextFieldValueState;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class ProfileStateGetter implements Function0 {

    public final State state;

    public ProfileStateGetter(androidx.compose.runtime.MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (TextFieldValueState) this.state.getValue();
    }
}
