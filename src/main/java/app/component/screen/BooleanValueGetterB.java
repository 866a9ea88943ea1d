/*
 * Reads a Boolean out of a Compose state on each invoke, so callers always get the value that is
 * current at call time.
 */
package app.component.screen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BooleanValueGetterB implements Function0 {
	public final State state;

	public BooleanValueGetterB(MutableState state) {
		this.state = state;
	}

	@Override
	public final Object invoke() {
		Boolean value = (Boolean) state.getValue();
		// Unboxing makes a null state value throw NullPointerException here instead of being
		// returned.
		value.booleanValue();
		return value;
	}
}
