/*
 * Returns the String held in a Compose state, read fresh on each invoke. A null value passes
 * through unchanged.
 */
package app.component.screen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StringValueGetterB implements Function0 {
	public final State state;

	public StringValueGetterB(MutableState state) {
		this.state = state;
	}

	@Override
	public final Object invoke() {
		return (String) state.getValue();
	}
}
