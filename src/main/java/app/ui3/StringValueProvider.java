/*
 * Reads the wrapped Compose state on each invoke and returns it as a String. A non-String value
 * makes the cast throw, while null passes through.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class StringValueProvider implements Function0 {
	public final State state;

	public StringValueProvider(MutableState state) {
		this.state = state;
	}

	@Override
	public final Object invoke() {
		int i = ConfigBottomSheetFragment.STABILITY;
		return (String) state.getValue();
	}
}
