/*
 * Reads a State holding a Number and returns its int value; a Float 2.7 gives 2 because intValue
 * truncates.
 */
package app.component.screen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class IntValueGetter implements Function0 {
	public final State stateProvider;

	public IntValueGetter(State stateProvider) {
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		return ((Number) stateProvider.getValue()).intValue();
	}
}
