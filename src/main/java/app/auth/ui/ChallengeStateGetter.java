/*
 * Exposes the wrapped MutableState as a Function0. invoke reads the live value on every call,
 * casts it to TextFieldValueState and returns it, so nothing is cached here.
 */
package app.auth.ui;

import verification.TextFieldValueState;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ChallengeStateGetter implements Function0 {

    public final State state;

    public ChallengeStateGetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (TextFieldValueState) this.state.getValue();
    }
}
