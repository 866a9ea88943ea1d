/*
 * Inverts the Boolean held in the captured MutableState, then invokes onToggled, in that order on
 * every call.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/** Flips the boolean state, then notifies. */
public final class ToggleVisibilityAction implements Function0 {
    public final Function0 onToggled;
    public final MutableState state;

    public ToggleVisibilityAction(Function0 onToggled, MutableState state) {
        this.onToggled = onToggled;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState target = state;
        // A null or non-Boolean value throws before any write. Because the flip comes first,
        // onToggled reads true after a false.
        target.setValue(!((Boolean) target.getValue()).booleanValue());
        onToggled.invoke();
        return Unit.INSTANCE;
    }
}
