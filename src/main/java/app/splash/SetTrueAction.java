/*
 * Sets the captured MutableState to true each time it runs. Repeated calls keep it true, and
 * nothing here resets it.
 */
package app.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class SetTrueAction implements Function0<Unit> {

    public final MutableState state;

    public SetTrueAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
