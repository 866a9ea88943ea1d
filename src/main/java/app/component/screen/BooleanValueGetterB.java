package app.component.screen;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class BooleanValueGetterB implements Function0 {
	public final x3_2 state;

	public BooleanValueGetterB(n1_2 state) {
		this.state = state;
	}

	@Override
	public final Object invoke() {
		Boolean value = (Boolean) state.getValue();
		// Unboxing makes a null state value throw instead of being returned.
		value.booleanValue();
		return value;
	}
}
