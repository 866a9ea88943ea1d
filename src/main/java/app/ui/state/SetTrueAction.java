package app.ui.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.n1_2;

/**
 * Callback that writes true into the held state; repeated calls keep writing true.
 */
public final class SetTrueAction implements Function0 {
    public final n1_2 $state$delegate;

    public SetTrueAction(n1_2 mutableState) {
        this.$state$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$state$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
