/*
 * Callback that writes false into a Compose MutableState, so anything reading that state sees the
 * flag cleared.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetter implements Function0 {
	public final MutableState flag;

	public FlagResetter(MutableState flag) {
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		flag.setValue(Boolean.FALSE);
		return Unit.INSTANCE;
	}
}
