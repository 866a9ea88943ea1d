package app.component.screen;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class ComponentScreenGetter implements Function0<ComponentScreen> {

    public final x3_2 stateValue;

    public ComponentScreenGetter(n1_2 state) {
        this.stateValue = state;
    }

    @Override
    public final ComponentScreen invoke() {
        // A value that is not a ComponentScreen throws ClassCastException.
        return (ComponentScreen) this.stateValue.getValue();
    }
}
