package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

// Stores a copy of the received value in the state, then returns Unit.
public final class LongValueUpdater implements Function1 {
    public final MutableState state;

    public LongValueUpdater(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a IntSize. Only its a field is kept, and it is stored as a new IntSize
        // instance.
        long packed = ((IntSize) arg).a;
        IntSize newSize = new IntSize(packed);
        this.state.setValue(newSize);
        return Unit.INSTANCE;
    }
}
