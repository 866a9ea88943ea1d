package app.component.screen;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

/**
 * Reads any Number state as an int; fractional values truncate, so 2.9 becomes 2.
 */
public final class IntValueGetter implements Function0 {
	public final x3_2 stateProvider;

	public IntValueGetter(x3_2 stateProvider) {
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		return ((Number) stateProvider.getValue()).intValue();
	}
}
