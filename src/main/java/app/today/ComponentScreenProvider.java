/*
 * Function0 that reads the captured Compose state's current value on each call and casts it to
 * ComponentScreen; any other type throws ClassCastException, while null passes the cast.
 */
package app.today;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ComponentScreenProvider implements Function0 {
    public final State state;

    public ComponentScreenProvider(MutableState state) {
        // This compiles only because MutableState is assignable to State.
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (ComponentScreen) this.state.getValue();
    }
}
