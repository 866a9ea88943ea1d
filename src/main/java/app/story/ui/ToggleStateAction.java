/*
 * No-argument action that negates the Boolean in the captured MutableState and then calls
 * onToggled.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/** Flips the boolean state, then notifies. */
public final class ToggleStateAction implements Function0 {
    public final Function0 onToggled;
    public final MutableState state;

    public ToggleStateAction(Function0 onToggled, MutableState state) {
        this.onToggled = onToggled;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState target = state;
        // The state must hold a non-null Boolean. The write happens first, so onToggled sees the
        // flipped value; for example, false becomes true before the callback.
        target.setValue(!((Boolean) target.getValue()).booleanValue());
        onToggled.invoke();
        return Unit.INSTANCE;
    }
}
