package app.component.screen;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

/**
 * Reads the state's current value as a String; null passes through unchanged.
 */
public final class StringValueGetterB implements Function0 {
	public final x3_2 state;

	public StringValueGetterB(n1_2 state) {
		this.state = state;
	}

	@Override
	public final Object invoke() {
		return (String) state.getValue();
	}
}
