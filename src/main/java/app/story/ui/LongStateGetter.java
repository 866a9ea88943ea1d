/*
 * Returns the captured state's value cast to Long. Any other type throws ClassCastException, and
 * null comes back as null.
 */
package app.story.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/** Reads the long value of the state. */
public final class LongStateGetter implements Function0 {
    public final MutableState state;
    public LongStateGetter(MutableState s) { this.state = s; }
    @Override
    public final Object invoke() {
        return (Long) state.getValue();
    }
}
