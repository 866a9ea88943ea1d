package app.ui.bindings;

import java.util.List;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class ListStateReader implements Function0 { public final x3_2 state;
    public ListStateReader(n1_2 mutableState) { this.state = mutableState; }
    @Override
    public final Object invoke() {
        return (List) state.getValue();
    }
}
