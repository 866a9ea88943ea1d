/*
 * Converts its numeric argument to a Long and invokes the Function1 that the held MutableState
 * holds at that moment.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class LongStateInvoker implements Function1 {
    public final MutableState stateHolder;

    public LongStateInvoker(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A Float 1.5 is passed on as 1L. A state value that is not a Function1 makes the cast in
        // the next line throw.
        long longValue = ((Number) obj).longValue();
        ((Function1) this.stateHolder.getValue()).invoke(Long.valueOf(longValue));
        return Unit.INSTANCE;
    }
}
