/*
 * Reads the wrapped MutableState on every call and returns its current value cast to String. A
 * value that is not a String makes the cast throw.
 */
package app.auth.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StringValueGetter implements Function0 {

    public final State state;

    public StringValueGetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String) this.state.getValue();
    }
}
