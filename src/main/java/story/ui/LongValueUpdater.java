package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.n1_2;
import w4.q_2;

// Stores a copy of the received value in the state, then returns Unit.
public final class LongValueUpdater implements Function1 {
    public final n1_2 state;

    public LongValueUpdater(n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a q_2. Only its a field is kept, and it is stored as a new q_2
        // instance.
        long packed = ((q_2) arg).a;
        q_2 newSize = new q_2(packed);
        this.state.setValue(newSize);
        return Unit.INSTANCE;
    }
}
