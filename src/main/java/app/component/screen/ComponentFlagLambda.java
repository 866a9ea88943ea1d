/*
 * Carries one boolean into composition, so each invoke repeats the same status bar colour update.
 */
package app.component.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable callback that calls updateStatusBarColor with the captured flag; changed is always
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ComponentFlagLambda implements Function2 {
	/**
	 * Fixed at construction, so a different flag needs a new instance.
	 */
	public final boolean enabled;

	public ComponentFlagLambda(boolean enabled, int mask) {
		this.enabled = enabled;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		int changed = RecomposeScopeImplKt.updateChangedFlags(1);
		ComponentScreenKt.updateStatusBarColor(enabled, composer, changed);
		return Unit.INSTANCE;
	}
}
