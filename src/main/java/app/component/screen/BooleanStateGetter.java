/*
 * Exposes a Compose State as a no-argument function that returns its current value cast to Boolean
 * on each call.
 */
package app.component.screen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class BooleanStateGetter implements Function0<Boolean> {

    public final State state;

    public BooleanStateGetter(State state) {
        this.state = state;
    }

    @Override
    public final Boolean invoke() {
        return (Boolean) state.getValue();
    }
}
