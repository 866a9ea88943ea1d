/*
 * Exposes a Compose state as a no-argument function that returns its current value cast to List,
 * read when called.
 */
package app.component.screen;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListStateGetter implements Function0<List> {

    public final State state;

    public ListStateGetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final List invoke() {
        return (List) this.state.getValue();
    }
}
