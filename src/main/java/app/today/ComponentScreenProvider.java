package app.today;

import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class ComponentScreenProvider implements Function0 {
    public final x3_2 state;

    public ComponentScreenProvider(n1_2 state) {
        // This compiles only because n1_2 is assignable to x3_2.
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A null value passes through, and any other type fails the cast.
        return (ComponentScreen) this.state.getValue();
    }
}
