/*
 * A single Function1 class serves two callbacks and picks its branch by the kind given at
 * construction. The target's runtime type must suit that kind, or the cast throws
 * ClassCastException.
 */
package story.ui;

import java.io.IOException;

import cache.DiskCacheTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

/**
 * Shared callback; kind 0 stores a size into a state, any other kind marks a task as failed.
 */
public final class StateUpdateLambda implements Function1 {
    public final int kind;
    public final Object target;

    public StateUpdateLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                MutableState state = (MutableState) target;
                // The packed long is wrapped in a new IntSize, which equals the incoming one
                // because IntSize is a value class over that long.
                long packedValue = ((IntSize) value).packedValue;
                state.setValue(new IntSize(packedValue));
                return Unit.INSTANCE;
            }
            // Any kind other than 0, negative ones included, lands here. The value must be an
            // IOException or null, or the cast throws.
            default: {
                DiskCacheTask task = (DiskCacheTask) target;
                IOException exception = (IOException) value;
                task.failed = true;
                return Unit.INSTANCE;
            }
        }
    }
}
