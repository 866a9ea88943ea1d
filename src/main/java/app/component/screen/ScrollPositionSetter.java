package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.n1_2;

import w4.q_2;

/**
 * Stores into scrollState a new q_2 built from the argument's packed long.
 */
public final class ScrollPositionSetter implements Function1 {
	public final n1_2 scrollState;

	public ScrollPositionSetter(n1_2 scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public final Object invoke(Object valueArg) {
		long packed = ((q_2) valueArg).a;
		q_2 size = new q_2(packed);
		scrollState.setValue(size);
		return Unit.INSTANCE;
	}
}
