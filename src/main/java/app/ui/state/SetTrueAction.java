/*
 * No-argument action that writes true into the captured MutableState and returns Unit, so Compose
 * readers of that state are notified of the change.
 */
package app.ui.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetTrueAction implements Function0 {
    public final MutableState $state$delegate;

    public SetTrueAction(MutableState mutableState) {
        this.$state$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$state$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
