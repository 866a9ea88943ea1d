/*
 * No-argument function that returns Boolean false on every call, whatever the held MutableState
 * contains.
 */
package app.fieldimpl;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class FalseProvider implements Function0 {
    public final MutableState state;

    public FalseProvider(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
