/*
 * Exposes a MutableState as a Function0 that returns its live value as a String, reading the state
 * again on each invoke.
 */
package app.auth.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class TextValueGetter implements Function0 {

    public final State state;

    public TextValueGetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String) this.state.getValue();
    }
}
