/*
 * Chooses between two behaviours by variant. With 0, it sets the MutableState target to
 * REHEARSAL_GUIDE and returns Unit. With any other value, it returns a one-element list holding
 * the target Pair.
 */
package live.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SwitchAction implements Function0 {
    public final int variant;
    public final Object target;

    public SwitchAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's type must match the variant. For example, variant 1 with a MutableState
        // target throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(BroadcastStep.REHEARSAL_GUIDE);
                return Unit.INSTANCE;
            default:
                // For example, variant 2 with a Pair p returns listOf(p).
                return CollectionsKt.listOf((Pair) this.target);
        }
    }
}
