/*
 * Zero-argument callback that reads the captured Compose state anew on each call and returns its
 * value as a Boolean, so callers always get the current value.
 */
package app.home.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BooleanValueProvider implements Function0 {
    public final State state;

    public BooleanValueProvider(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (Boolean) state.getValue();
    }
}
