/*
 * Callback that calls setEnabled(true) on the captured ComposeContentFragment each time it is
 * invoked, then returns Unit.
 */
package app.telnera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableStateAction implements Function0 {
    public final ComposeContentFragment $this$setEnableState;

    public EnableStateAction(ComposeContentFragment $receiver) {
        this.$this$setEnableState = $receiver;
    }

    @Override
    public final Object invoke() {
        this.$this$setEnableState.setEnabled(true);
        return Unit.INSTANCE;
    }
}
