/*
 * Reads a String out of a Compose state on each invoke. The cast lets null through and throws
 * ClassCastException for any non-String value.
 */
package app.component.screen;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class StringValueGetter implements Function0 {
	public final State stateProvider;

	public StringValueGetter(MutableState stateProvider) {
		this.stateProvider = stateProvider;
	}

	@Override
	public final Object invoke() {
		return (String) stateProvider.getValue();
	}
}
