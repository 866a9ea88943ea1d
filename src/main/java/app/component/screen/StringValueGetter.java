package app.component.screen;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

/**
 * Reads the state's current value as a String; null passes through unchanged.
 */
public final class StringValueGetter implements Function0 {
	public final x3_2 stateProvider;

	public StringValueGetter(n1_2 stateProvider) {
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		return (String) stateProvider.getValue();
	}
}
