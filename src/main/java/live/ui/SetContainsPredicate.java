/*
 * Tests whether an id appears in the Set currently held by a Compose state.
 */
package live.ui;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class SetContainsPredicate implements Function1 {

    public final State idSetState;

    public SetContainsPredicate(MutableState idSetState) {
        this.idSetState = idSetState;
    }

    @Override
    public final Object invoke(Object idArg) {
        // The argument must be a Long. An Integer throws ClassCastException, and a null throws on
        // the unboxing call below.
        Long id = (Long) idArg;
        id.longValue();
        // The Set is read on every call, so the answer follows the latest state.
        return Boolean.valueOf(((Set) this.idSetState.getValue()).contains(id));
    }
}
