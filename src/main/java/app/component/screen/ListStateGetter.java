package app.component.screen;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class ListStateGetter implements Function0<List> {

    public final x3_2 state;

    public ListStateGetter(n1_2 state) {
        this.state = state;
    }

    @Override
    public final List invoke() {
        // This is a raw cast only: element types are not checked, and null passes through.
        return (List) this.state.getValue();
    }
}
