package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composable callback that calls updateStatusBarColor with the captured flag; changed is always
 * m2_2.a(1).
 */
public final class ComponentFlagLambda implements Function2 {
	public final boolean enabled;

	public ComponentFlagLambda(boolean enabled, int mask) {
		this.enabled = enabled;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		j_2 composer = (j_2) composerArg;
		((Integer) changedArg).getClass();
		int changed = m2_2.a(1);
		ComponentScreenKt.updateStatusBarColor(enabled, composer, changed);
		return Unit.INSTANCE;
	}
}
