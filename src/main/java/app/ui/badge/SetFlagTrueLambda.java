/*
 * A no-argument callback that sets the wrapped MutableState to true and returns Unit. Calling it
 * again leaves the value true.
 */
package app.ui.badge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetFlagTrueLambda implements Function0 {
    public final MutableState flag;

    public SetFlagTrueLambda(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
