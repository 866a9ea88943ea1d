/*
 * Writes a numeric argument, as a Long, into the held MutableState, replacing its previous value.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class LongStateSetter implements Function1 {
    public final MutableState valueState;

    public LongStateSetter(MutableState valueState) {
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj) {
        // longValue truncates fractions, so a Double 3.8 is stored as 3L.
        long longValue = ((Number) obj).longValue();
        this.valueState.setValue(Long.valueOf(longValue));
        return Unit.INSTANCE;
    }
}
