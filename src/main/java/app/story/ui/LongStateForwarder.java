/*
 * Passes a numeric argument, converted to Long, to the Function1 currently stored in the held
 * MutableState.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class LongStateForwarder implements Function1 {
    public final MutableState stateHolder;

    public LongStateForwarder(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The state is read on every call, so swapping the stored function redirects later calls.
        // A Double 4.6 arrives there as 4L.
        long longValue = ((Number) obj).longValue();
        ((Function1) this.stateHolder.getValue()).invoke(Long.valueOf(longValue));
        return Unit.INSTANCE;
    }
}
