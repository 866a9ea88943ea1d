/*
 * Forwards a numeric argument, as a Long, to whatever Function1 the held MutableState contains at
 * call time.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class LongStateDispatcher implements Function1 {
    public final MutableState stateHolder;

    public LongStateDispatcher(MutableState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // longValue accepts any Number, so an Int 7 becomes 7L and a Double 2.9 becomes 2L. A
        // non-Number argument throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        ((Function1) this.stateHolder.getValue()).invoke(Long.valueOf(longValue));
        return Unit.INSTANCE;
    }
}
