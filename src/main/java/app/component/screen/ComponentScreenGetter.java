/*
 * Exposes a Compose state as a no-argument function returning its current ComponentScreen value,
 * read at the moment of each call.
 */
package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ComponentScreenGetter implements Function0<ComponentScreen> {

    public final State stateValue;

    /**
     * A MutableState is required, but it is kept only as read-only State, and this getter never
     * writes to it.
     */
    public ComponentScreenGetter(MutableState state) {
        this.stateValue = state;
    }

    @Override
    public final ComponentScreen invoke() {
        return (ComponentScreen) this.stateValue.getValue();
    }
}
