package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.IntSize;

/**
 * Stores into scrollState a new IntSize built from the argument's packed long.
 */
public final class ScrollPositionSetter implements Function1 {
	public final MutableState scrollState;

	public ScrollPositionSetter(MutableState scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public final Object invoke(Object valueArg) {
		long packed = ((IntSize) valueArg).a;
		IntSize size = new IntSize(packed);
		scrollState.setValue(size);
		return Unit.INSTANCE;
	}
}
